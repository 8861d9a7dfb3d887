package com.taltenor.vanilla.radioapp

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

import timber.log.Timber

/**
 * Called when a notification is opened.
 */
class RadioAppNotificationOpenedHandler(val appApplication: RadioAppApplication) : OneSignal.NotificationOpenedHandler {

    /**
     * Runs each time the user opens a notification and overwrites appApplication.notification with
     * this one.
     */
    override fun notificationOpened(result: OSNotificationOpenResult) {
        // Every branch below assigns all four locals before they are read.
        lateinit var id : String
        lateinit var type : String
        lateinit var postUrl : String
        lateinit var title : String
        val data = result.notification.payload.additionalData

        // data is non-null when there is a payload in the notification.
        if (data != null) {
            id = data.optString("id", "")
            // A payload without "type" is treated as plain text.
            type = data.optString("type", "text")

            if (data.has("post_url"))
                postUrl = data.optString("post_url", "")
            else
                postUrl = ""

            if (data.has("title"))
                title = data.optString("title", "")
            else
                title = ""
        }
        else {
            // set defaults
            id = ""
            // Without a payload the notification becomes an empty text notification.
            type = "text"
            postUrl = ""
            title = ""
        }

        /**
         * Whenever a notification is opened, set it as the current notification.
         */
        Timber.d("OneSignalExample customkey set with value: $type $id $postUrl $title")
        // The type is matched by name in any case; an unknown type is treated as plain text.
        val notificationType = RadioAppNotificationType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
        appApplication.notification = RadioAppNotification( notificationType ?: RadioAppNotificationType.text, id, postUrl, title)
    }
}
