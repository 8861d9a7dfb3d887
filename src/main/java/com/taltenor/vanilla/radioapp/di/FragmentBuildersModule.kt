/*
 * Dagger module that generates an Android injector subcomponent for each listed fragment, so those
 * fragments can receive their @Inject members. AlarmRingActivityModule installs it under
 * AlarmRingActivity's injector. A fragment must be listed here before it can be injected inside
 * that activity.
 */
package com.taltenor.vanilla.radioapp.di

import com.taltenor.vanilla.radioapp.ui.alarm.AlarmFragment
import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingFragment
import com.taltenor.vanilla.radioapp.ui.home.HomeFragment
import com.taltenor.vanilla.radioapp.ui.more.MoreFragment
import com.taltenor.vanilla.radioapp.ui.settings.SettingsFragment
import com.taltenor.vanilla.radioapp.ui.splashActivity.AppSettingsFragment
import com.taltenor.vanilla.radioapp.ui.stations.DialogStationsFragment
import com.taltenor.vanilla.radioapp.ui.webview.WebViewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuildersModule {
    /**
     * Each entry names only the fragment type. The generated subcomponent draws its dependencies
     * from the enclosing activity and application graphs.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun contributeAlarmFragment(): AlarmFragment

    @ContributesAndroidInjector
    abstract fun contributeWebViewFragment(): WebViewFragment

    @ContributesAndroidInjector
    abstract fun contributeAlarmRingFragment(): AlarmRingFragment

    @ContributesAndroidInjector
    abstract fun contributeDialogStationsFragment(): DialogStationsFragment

    @ContributesAndroidInjector
    abstract fun contributeMoreFragment(): MoreFragment

    @ContributesAndroidInjector
    abstract fun contributeAppSettingsFragment(): AppSettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment
}
