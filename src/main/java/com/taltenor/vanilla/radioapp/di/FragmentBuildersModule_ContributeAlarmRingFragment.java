/*
 * Lets dagger.android inject an AlarmRingFragment by declaring a subcomponent for it and binding
 * its builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.alarmRingActivity.AlarmRingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAlarmRingFragment.AlarmRingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAlarmRingFragment {

    /**
     * The private constructor keeps this holder of binding declarations from being instantiated.
     */
    private FragmentBuildersModule_ContributeAlarmRingFragment() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AlarmRingFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules, so injection relies on bindings inherited from the parent component.
     */
    @Subcomponent
    public interface AlarmRingFragmentSubcomponent
            extends AndroidInjector<AlarmRingFragment>{

        abstract class Builder extends AndroidInjector.Builder<AlarmRingFragment>{}
    }

}
