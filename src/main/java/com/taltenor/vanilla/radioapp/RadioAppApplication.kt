/*
 * Sets up app-wide services when the process starts: onCreate runs Dagger injection through
 * AppInjector, stores itself in obj, gets the Firebase Analytics instance and starts OneSignal.
 * The notification property holds the most recently opened push notification, written by the
 * opened handler.
 */
package com.taltenor.vanilla.radioapp

import android.app.Activity
import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics
import com.taltenor.vanilla.radioapp.di.AppInjector
import com.onesignal.OneSignal

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

class RadioAppApplication : Application(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    /**
     * Assigned in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var sAnalytics: FirebaseAnalytics

    @Synchronized
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return sAnalytics
    }

    lateinit var obj: RadioAppApplication
    fun getInstance(): RadioAppApplication {
        return obj
    }

    var notification: RadioAppNotification? = null
    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)

        obj = this

        // Obtain the FirebaseAnalytics instance.
        sAnalytics = FirebaseAnalytics.getInstance(this)

        // Must follow the obj assignment, because the opened handler is built from obj.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .setNotificationOpenedHandler(RadioAppNotificationOpenedHandler(obj))
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()
    }

    override fun activityInjector() = dispatchingAndroidInjector
}
