package com.taltenor.vanilla.radioapp.di

import com.taltenor.vanilla.radioapp.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityModule {

    /**
     * Installing FragmentBuildersModule here lets fragments hosted by MainActivity be injected.
     */
    @ContributesAndroidInjector(
        modules = [FragmentBuildersModule::class]
    )
    abstract fun contributeMainActivity(): MainActivity
}
