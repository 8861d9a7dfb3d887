package com.taltenor.vanilla.radioapp.di

import android.app.Application

import com.taltenor.vanilla.radioapp.RadioAppApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AppModule::class,
    MainActivityModule::class,
    AlarmRingActivityModule::class,
    SplashActivityModule::class])
/**
 * Only activities from the listed modules get injectors; any other activity fails when it asks to
 * be injected.
 */
interface AppComponent {

    @Component.Builder
    interface Builder {
        // This tells Dagger that the Application is bound to the object graph
        // and may be used as part of its dependencies.
        @BindsInstance
        fun application(application: Application): Builder
        /**
         * application() must be called first, or build() throws IllegalStateException.
         */
        fun build(): AppComponent
    }

    // Injects dependencies into the given application.
    fun inject(radioApp: RadioAppApplication)
}
