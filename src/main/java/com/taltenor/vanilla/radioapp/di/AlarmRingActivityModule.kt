/*
 * Makes Dagger generate an injector for AlarmRingActivity whose subcomponent also installs
 * FragmentBuildersModule, so its fragments can be injected.
 */
package com.taltenor.vanilla.radioapp.di

import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlarmRingActivityModule {

    @ContributesAndroidInjector(
        modules = [FragmentBuildersModule::class]
    )
    abstract fun contributeAlarmRingActivity(): AlarmRingActivity
}
