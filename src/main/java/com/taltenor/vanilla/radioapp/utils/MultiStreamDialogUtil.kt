/*
 * Persists one boolean under the openMultiStream key, in the private preferences file named by the
 * radioAppRef string resource, which init opens once.
 */
package com.taltenor.vanilla.radioapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.taltenor.vanilla.radioapp.R

class MultiStreamDialogUtil (context: Context){
    private val multiStreamDialogSettingKey = "openMultiStream"

    var context: Context? = context

    var sharedRef: SharedPreferences? = null

    init {
        sharedRef = context.getSharedPreferences(context.getString(R.string.radioAppRef), Context.MODE_PRIVATE)
    }

    fun setMultiStreamDialogSetting(isSet: Boolean){
        val editor = sharedRef?.edit()
        editor?.putBoolean(multiStreamDialogSettingKey, isSet)
        // apply makes the value readable at once through sharedRef, but it reaches disk
        // asynchronously.
        editor?.apply()
    }

    fun getMultiStreamDialogSetting(): Boolean {
        // Returns false until a value has been saved.
        return sharedRef?.getBoolean(multiStreamDialogSettingKey, false) ?: false
    }
}
