package com.taltenor.vanilla.radioapp.utils

import android.content.Context
import android.os.AsyncTask

/**
 * Reads (or makes and stores) this install's advertising id off the main thread and keeps it in
 * the session.
 */
class AdvertismentIdAsyncTask(context: Context) : AsyncTask<Void, Void, String>() {
    private val appContext = context.applicationContext

    override fun doInBackground(vararg params: Void?): String = appContext.getAdIdFromPreference()

    override fun onPostExecute(adId: String) {
        OneTimeRunUtil.instance.appUserSession = AppUserSession(adId)
    }
}
