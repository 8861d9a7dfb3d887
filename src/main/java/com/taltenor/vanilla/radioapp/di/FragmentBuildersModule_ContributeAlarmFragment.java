/*
 * Lets dagger.android inject an AlarmFragment by declaring a subcomponent for it and binding that
 * subcomponent's builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.alarm.AlarmFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAlarmFragment.AlarmFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAlarmFragment {

    private FragmentBuildersModule_ContributeAlarmFragment(){}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(
            AlarmFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlarmFragmentSubcomponent extends AndroidInjector<AlarmFragment>{
        abstract class Builder extends AndroidInjector.Builder<AlarmFragment>{}
    }

}
