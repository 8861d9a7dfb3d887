/*
 * Lets dagger.android inject MainActivity by declaring a subcomponent for it and mapping
 * MainActivity.class to that subcomponent's builder among the activity injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import android.app.Activity;

import com.taltenor.vanilla.radioapp.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity {

    private MainActivityModule_ContributeMainActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
        bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * Installs FragmentBuildersModule, so its bindings become part of this activity's
     * subcomponent; the splash and alarm-ring activity subcomponents install the same module.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>{

        abstract class Builder extends AndroidInjector.Builder<MainActivity>{}
    }
}
