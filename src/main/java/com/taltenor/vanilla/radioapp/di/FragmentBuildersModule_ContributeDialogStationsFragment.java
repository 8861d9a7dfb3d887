/*
 * Lets dagger.android inject a DialogStationsFragment by declaring a subcomponent for it and
 * binding that subcomponent's builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.stations.DialogStationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeDialogStationsFragment.DialogStationsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDialogStationsFragment {

    private FragmentBuildersModule_ContributeDialogStationsFragment(){}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(DialogStationsFragmentSubcomponent.Builder builder);

    /**
     * Has no modules of its own, so the members of DialogStationsFragment are satisfied from
     * bindings visible in the parent component.
     */
    @Subcomponent
    public interface DialogStationsFragmentSubcomponent
                extends AndroidInjector<DialogStationsFragment>{
        abstract class Builder extends AndroidInjector.Builder<DialogStationsFragment>{}
    }
}
