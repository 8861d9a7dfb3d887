/*
 * Lets dagger.android inject a MoreFragment by declaring a subcomponent for it and binding its
 * builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.more.MoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeMoreFragment {

    private FragmentBuildersModule_ContributeMoreFragment(){}

    /**
     * Binding the builder rather than a fixed factory means each injected MoreFragment gets its
     * own subcomponent, built by that builder.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MoreFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MoreFragmentSubcomponent
            extends AndroidInjector<MoreFragment>{

        abstract class Builder extends AndroidInjector.Builder<MoreFragment>{}
    }

}
