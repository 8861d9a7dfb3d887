/*
 * Lets dagger.android inject an AppSettingsFragment by declaring a subcomponent for it and binding
 * the subcomponent's builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.splashActivity.AppSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAppSettingsFragment.AppSettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAppSettingsFragment {

    private FragmentBuildersModule_ContributeAppSettingsFragment() {}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AppSettingsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AppSettingsFragmentSubcomponent
            extends AndroidInjector<AppSettingsFragment>{

        abstract class Builder extends AndroidInjector.Builder<AppSettingsFragment>{}
    }

}
