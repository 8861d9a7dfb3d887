/*
 * Runs the alarm settings screen. It inflates the alarm layout with data binding and fills it with
 * placeholder values, then replaces them with values stored through AlarmRingViewModel (time,
 * volume, snooze and on/off state). The seek bar, the switch and the snooze bottom sheet write the
 * user's changes back through AlarmRingViewModel, and the time button opens PopAlarmTime.
 * AlarmViewModel's appSettings supplies the ad banner. onCreateView must assign binding before
 * onActivityCreated runs, because all of the setup there goes through binding.
 */
package com.taltenor.vanilla.radioapp.ui.alarm

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.databinding.AlarmFragmentBinding
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.util.autoCleared
import com.taltenor.vanilla.radioapp.utils.Banners
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.trackAlarmSetEvent
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.viewmodel.AlarmRingViewModel
import com.taltenor.vanilla.radioapp.viewmodel.AlarmViewModel
import com.taltenor.vanilla.radioapp.viewmodel.SnoozeEnum
import com.taltenor.vanilla.radioapp.vo.Status
import javax.inject.Inject

class AlarmFragment : Fragment(), Injectable {

    private lateinit var viewModel: AlarmViewModel

    private lateinit var audioManager: AudioManager;

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters are created with this
     * fragment.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    var binding by autoCleared<AlarmFragmentBinding>()

    /**
     * Assigned only in initSnoozeBottomSheet when a context exists. The snooze click listener
     * shows this sheet, so it relies on that assignment having happened.
     */
    lateinit var snoozeSheet: BottomSheetDialog


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val dataBinding = DataBindingUtil.inflate<AlarmFragmentBinding>(
                inflater,
                R.layout.alarm_fragment,
                container,
                false,
                dataBindingComponent
        )
        binding = dataBinding
        return dataBinding.root
    }

    /**
     * The value equal to SnoozeEnum.Snooze0 is shown as "Off", and any other value, for example
     * 10, is shown as "10 min". The value is then saved through a fresh AlarmRingViewModel. If
     * there is no context, the text still changes but nothing is saved.
     */
    private fun setSnoozeTimeText(snoozeTime: Int) {

        if (snoozeTime == SnoozeEnum.Snooze0.value) {
            binding.snoozeTimeAlarm.text = "Off"
        } else {
            binding.snoozeTimeAlarm.text = "${snoozeTime} min"
        }
        context?.let {
            val alarmRingViewModel = AlarmRingViewModel(it)
            alarmRingViewModel.saveSnoozeData(snoozeTime)
        }


    }

    /**
     * Builds the sheet once per onActivityCreated. Each of the five options saves its SnoozeEnum
     * value and then closes the sheet.
     */
    private fun initSnoozeBottomSheet() {

        context?.let {
            val view = layoutInflater.inflate(R.layout.snooze_bottom_sheet, null)

            snoozeSheet = BottomSheetDialog(it)
            snoozeSheet.setContentView(view)
            snoozeSheet.setCanceledOnTouchOutside(true)
            snoozeSheet.setCancelable(true)

            view.findViewById<TextView>(R.id.snooze0).setOnClickListener {

                setSnoozeTimeText(SnoozeEnum.Snooze0.value)
                snoozeSheet.dismiss()


            }
            view.findViewById<TextView>(R.id.snooze5).setOnClickListener {
                setSnoozeTimeText(SnoozeEnum.Snooze5.value)
                snoozeSheet.dismiss()


            }
            view.findViewById<TextView>(R.id.snooze10).setOnClickListener {
                setSnoozeTimeText(SnoozeEnum.Snooze10.value)
                snoozeSheet.dismiss()


            }
            view.findViewById<TextView>(R.id.snooze15).setOnClickListener {
                setSnoozeTimeText(SnoozeEnum.Snooze15.value)
                snoozeSheet.dismiss()


            }
            view.findViewById<TextView>(R.id.snooze20).setOnClickListener {
                setSnoozeTimeText(SnoozeEnum.Snooze20.value)
                snoozeSheet.dismiss()


            }

        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as MainActivity).setActionBarTitle(getString(R.string.title_alarm))

        context?.let { mContext ->

            viewModel = ViewModelProviders.of(this, viewModelFactory).get(AlarmViewModel::class.java)
            // Only a SUCCESS resource that carries a non-null adBanner loads ads into
            // bannerLayout. Loading and error states are ignored.
            viewModel.appSettings.observe(viewLifecycleOwner, Observer{resource ->


                if (resource?.status == Status.SUCCESS) {


                    resource?.data?.let {
                        it.adBanner?.let { banner -> Banners.loadAds(mContext, banner, binding.bannerLayout) }

                    }
                }

            })

            // Uses the application context so the AudioManager is not tied to this fragment's
            // context.
            audioManager =
                    mContext.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The music stream's maximum is passed to the binding as the volume maximum, and its
            // current level is the initial volume shown.
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val defaultVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Placeholder values shown until the stored alarm data below overwrites them.
            binding.setAlarmTimeText("7:00")
            binding.setAlarmTimeStatusText("AM")
            binding.setAlarmSnoozeText("5 min")
            binding.setAlarmVolumneText(defaultVolume);
            binding.setAlarmSetText(false);
            binding.setAlarmMaxVolumnText(maxVolume);
            initSnoozeBottomSheet()




            val alarmRingViewModel = AlarmRingViewModel(mContext)
            // Overrides the system volume set just above with the saved alarm volume.
            binding.setAlarmVolumneText(alarmRingViewModel.getAlarmVolume())


            binding.volumneSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Saves on every progress change, whether or not fromUser is set.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    alarmRingViewModel.saveAlarmVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            // A stored time of 0 means no alarm has been saved yet. In that case 7:00 is stored to
            // match the placeholder, and the current alarm volume is persisted as well.
            if (alarmRingViewModel.getAlarmTime().toInt() != 0) {


                binding.setAlarmTimeText(alarmRingViewModel.getAlarmDisplayTime())
                binding.setAlarmTimeStatusText(alarmRingViewModel.getAlarmAMPM())

            } else {


                alarmRingViewModel.saveAlarmTime(7,0)
                alarmRingViewModel.saveAlarmVolume(alarmRingViewModel.getAlarmVolume())

            }


            // The switch is only ever turned on here. Otherwise it keeps the false value set
            // earlier.
            if (alarmRingViewModel.isAlarmOn()){
                binding.setAlarmSetText(true);
            }

            // Checking the switch schedules the alarm and records an analytics event, and
            // unchecking it cancels the alarm.
            binding.setAlarmCall.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) {
                    alarmRingViewModel.setAlarm()
                    mContext.trackAlarmSetEvent()

                } else {
                    alarmRingViewModel.cancelAlarm()
                }
            }

            // Applies the same "Off" / "N min" rule as setSnoozeTimeText to the stored snooze
            // value, but without saving it again.
            val snooze = alarmRingViewModel.getSnooze()
            if (snooze == SnoozeEnum.Snooze0.value) {
                binding.setAlarmSnoozeText("Off");
            } else {
                binding.setAlarmSnoozeText("${snooze} min");
            }

            binding.editAlarmTime.setOnClickListener {
                val popAlarmTime = PopAlarmTime()
                // The time picker dialog is shown only if fragmentManager is available.
                fragmentManager?.let { it -> popAlarmTime.show(it, "TAG") }
            }

            binding.snoozeTimeAlarm.setOnClickListener {

                snoozeSheet.show()
            }

        }


    }

    /**
     * Logs a page view on every resume, so returning to this screen counts again.
     */
    override fun onResume() {
        super.onResume()

        activity?.let{
            it.trackPageView(Screen.ALARM)

        }

    }


}
