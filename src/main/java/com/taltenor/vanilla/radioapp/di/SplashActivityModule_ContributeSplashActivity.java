/*
 * Lets dagger.android inject a SplashActivity by declaring a subcomponent for it and mapping the
 * activity class to that subcomponent's builder.
 */
package com.taltenor.vanilla.radioapp.di;

import android.app.Activity;

import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class SplashActivityModule_ContributeSplashActivity {

    private SplashActivityModule_ContributeSplashActivity(){}

    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface SplashActivitySubcomponent
            extends AndroidInjector<SplashActivity>{

        /**
         * Abstract so Dagger implements it, with the activity seeded in before the subcomponent is
         * built.
         */
        abstract class Builder extends AndroidInjector.Builder<SplashActivity>{}
    }

}
