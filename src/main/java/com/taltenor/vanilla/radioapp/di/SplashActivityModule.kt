package com.taltenor.vanilla.radioapp.di

import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SplashActivityModule {

    /**
     * Installing FragmentBuildersModule here lets fragments hosted by SplashActivity be injected.
     */
    @ContributesAndroidInjector(
        modules = [FragmentBuildersModule::class]
    )
    abstract fun contributeSplashActivity(): SplashActivity
}
