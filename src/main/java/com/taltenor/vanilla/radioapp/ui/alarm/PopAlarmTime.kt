/*
 * Shows a time picker in a dialog. When its button is pressed, it hands the chosen hour and minute
 * to the hosting MainActivity through setTime, hides any soft keyboard and closes itself. It must
 * be shown from a MainActivity, because the click handler casts its activity to that type.
 */
package com.taltenor.vanilla.radioapp.ui.alarm

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import timber.log.Timber

class PopAlarmTime: DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       val view=inflater.inflate(R.layout.pop_time_dialog_fragment,container,false)
        //set time on popin window
        val button=view.findViewById<Button>(R.id.buSetTime)
        val timePicker=view.findViewById<TimePicker>(R.id.timPickerMe)
        button.setOnClickListener(View.OnClickListener {
            val activity = activity as MainActivity
            // From API 23 the picker exposes hour and minute. Older versions only offer
            // currentHour and currentMinute, which give the same 0 to 23 hour values.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.d( "Getting PopTime ${timePicker.hour}")
                activity.setTime(timePicker.hour, timePicker.minute)
            }
            else{
                Timber.d( "Getting PopTime ${timePicker.currentHour}")

                activity.setTime(timePicker.currentHour, timePicker.currentMinute)
            }
            // Closes a soft keyboard opened for the picker's text fields, using the window token
            // of the dialog's view.
            val inputMethodManager =
                this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                this.view?.windowToken,
                0
            ) // hide the keyboard
            this.dismiss() //dismiss the pop up window
        })
        return view
    }
}
