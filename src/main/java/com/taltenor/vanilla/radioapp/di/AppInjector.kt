/*
 * Performs dependency injection for the application, its activities and their fragments through
 * lifecycle callbacks. init builds the component, injects the application and registers activity
 * callbacks. Each created activity is then injected and gets a fragment callback. That callback
 * injects each Injectable fragment from the nearest host able to supply a fragment injector.
 */
package com.taltenor.vanilla.radioapp.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.taltenor.vanilla.radioapp.RadioAppApplication

import dagger.android.AndroidInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Injects the application, every activity that hosts injectable fragments, and every Injectable
 * fragment, so none of them has to call the injector itself.
 */
object AppInjector {
    fun init(app: RadioAppApplication) {
        // Calling init again builds another component and adds a second set of callbacks, so each
        // activity would then be handled twice.
        DaggerAppComponent.builder().application(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Only activities with a fragment injector are injected (the component knows no other
     * activity); fragment callbacks are registered on every FragmentActivity, nested ones
     * included.
     */
    private fun handleActivity(activity: Activity) {
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        savedInstanceState: Bundle?
                    ) {
                        // Fragments without the Injectable marker are created untouched.
                        if (f is Injectable) {
                            injectFragment(f)
                        }
                    }
                }, true
            )
        }
    }

    private fun injectFragment(fragment: Fragment) {
        // Throws IllegalArgumentException when no host is found, since findHasFragmentInjector
        // never returns null.
        findHasFragmentInjector(fragment).supportFragmentInjector().inject(fragment)
    }

    /**
     * The nearest injector host: a parent fragment first, then the activity, then the
     * application.
     */
    private fun findHasFragmentInjector(fragment: Fragment): HasSupportFragmentInjector {
        // Example: a child fragment whose parent is not a host, inside a host activity, skips past
        // the parent and is injected by the activity.
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            if (parentFragment is HasSupportFragmentInjector) {
                return parentFragment
            }
            parentFragment = parentFragment.parentFragment
        }
        val activity = fragment.activity
        if (activity is HasSupportFragmentInjector) {
            return activity
        }
        // A fragment with no activity gives a null application here, which fails the type check
        // and ends in the exception.
        val application = activity?.application
        if (application is HasSupportFragmentInjector) {
            return application
        }
        throw IllegalArgumentException(
            "No injector was found for ${fragment.javaClass.canonicalName}"
        )
    }
}
