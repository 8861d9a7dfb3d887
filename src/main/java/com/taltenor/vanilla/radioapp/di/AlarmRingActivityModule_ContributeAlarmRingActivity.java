/*
 * Lets dagger.android inject an AlarmRingActivity by declaring a subcomponent for it and mapping
 * the activity class to that subcomponent's builder.
 */
package com.taltenor.vanilla.radioapp.di;

import android.app.Activity;

import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlarmRingActivityModule_ContributeAlarmRingActivity.AlarmRingActivitySubcomponent.class)
public abstract class AlarmRingActivityModule_ContributeAlarmRingActivity {

    private AlarmRingActivityModule_ContributeAlarmRingActivity(){}

    @Binds
    @IntoMap
    @ActivityKey(AlarmRingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(AlarmRingActivitySubcomponent.Builder builder);

    /**
     * Installs FragmentBuildersModule in this subcomponent, so its bindings are available while
     * the activity is injected.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface AlarmRingActivitySubcomponent
                        extends AndroidInjector<AlarmRingActivity> {
        abstract class Builder extends AndroidInjector.Builder<AlarmRingActivity>{}
    }
}
