package com.taltenor.vanilla.radioapp.vo

import android.content.Context
import android.content.SharedPreferences
import com.taltenor.vanilla.radioapp.R

/**
 * The "play the radio when the app opens" setting, kept in the prefs file named by
 * R.string.radioAppRef under the key R.string.autoPlay_shared_pref. It reads false until first set.
 */
class AutoPlayData(private val context: Context) {

    private val sharedRef: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.radioAppRef), Context.MODE_PRIVATE)

    fun setAutoPlay(isSet: Boolean) {
        val editor = sharedRef.edit()
        editor.putBoolean(context.getString(R.string.autoPlay_shared_pref), isSet)
        editor.apply()
    }

    fun getAutoPlay(): Boolean {
        return sharedRef.getBoolean(context.getString(R.string.autoPlay_shared_pref), false)
    }
}
