/*
 * Lets dagger.android inject a HomeFragment by declaring a subcomponent for it and binding its
 * builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomeFragment {

    private FragmentBuildersModule_ContributeHomeFragment(){}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment>{
        /**
         * The builder is abstract so Dagger supplies its implementation, and
         * AndroidInjector.Builder seeds the fragment into it before build.
         */
        abstract class Builder extends AndroidInjector.Builder<HomeFragment>{}
    }

}
