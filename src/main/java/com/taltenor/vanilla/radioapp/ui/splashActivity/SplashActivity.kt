/*
 * Starts the app on AppSettingsFragment, placed over the whole content area, and acts as the
 * fragment injector host that fragments ask for their injector.
 */
package com.taltenor.vanilla.radioapp.ui.splashActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * The launcher: hosts AppSettingsFragment, which loads the settings and opens the next screen.
 */
class SplashActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AppSettingsFragment.newInstance())
                .commitNow()
        }
    }

    override fun supportFragmentInjector() = dispatchingAndroidInjector
}
