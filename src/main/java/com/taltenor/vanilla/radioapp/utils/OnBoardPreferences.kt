/*
 * Keeps whether onboarding was launched as one boolean in a private SharedPreferences file; reads
 * give false when the key was never written.
 */
package com.taltenor.vanilla.radioapp.utils

import android.content.Context

const val ONBOARD_PREFERENCES = "OnBoardPreferences"
const val PREFERENCE_ONBOARD_LAUNCHED = "$ONBOARD_PREFERENCES.launched"

/**
 * True once the onboarding was completed on this install.
 */
fun isLaunchedOnBoard(context: Context): Boolean =
        context.getSharedPreferences(ONBOARD_PREFERENCES, Context.MODE_PRIVATE).getBoolean(PREFERENCE_ONBOARD_LAUNCHED, false)

fun saveOnBoardPreferences(context: Context, launched: Boolean) {
    // apply writes to disk in the background, but reads in this process see the new value at once.
    context.getSharedPreferences(ONBOARD_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(PREFERENCE_ONBOARD_LAUNCHED, launched).apply()
}
