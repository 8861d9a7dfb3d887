/*
 * Lets dagger.android inject a WebViewFragment by declaring a subcomponent for it and binding its
 * builder into a map of fragment injector factories.
 */
package com.taltenor.vanilla.radioapp.di;

import androidx.fragment.app.Fragment;

import com.taltenor.vanilla.radioapp.ui.webview.WebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWebViewFragment {

    private FragmentBuildersModule_ContributeWebViewFragment(){}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface WebViewFragmentSubcomponent
            extends AndroidInjector<WebViewFragment>{

        abstract class Builder extends AndroidInjector.Builder<WebViewFragment>{}
    }

}
