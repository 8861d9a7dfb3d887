package com.taltenor.vanilla.radioapp.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runs a callback once its permissions are granted: at once when they already are, else after the
 * activity's permission result reaches runCallback with the request code asked here.
 */
object PermissionsManager {
    private val callbacks = HashMap<Int, Runnable>()
    private var nextRequestCode = 1

    fun verifyPermissions(activity: Activity?, callback: Runnable, vararg permissions: String) {
        if (activity == null) return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.run()
            return
        }
        val requestCode = nextRequestCode++
        callbacks[requestCode] = callback
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun runCallback(requestCode: Int) {
        callbacks.remove(requestCode)?.run()
    }
}
