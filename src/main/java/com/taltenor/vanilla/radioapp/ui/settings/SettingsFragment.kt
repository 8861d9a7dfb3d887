/*
 * Settings screen with two switches for auto-play and the multi-stream dialog, each read from and
 * written straight back to its own preference helper. The binding is inflated in onCreateView and
 * used in onActivityCreated, so that order of lifecycle calls is required. Once the switches are
 * set up, the fragment observes the app settings held by SettingsViewModel. A successful result
 * can reveal the multi-stream switch and load a banner ad into the layout.
 */
package com.taltenor.vanilla.radioapp.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.databinding.SettingsFragmentBinding
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.util.autoCleared
import com.taltenor.vanilla.radioapp.utils.Banners
import com.taltenor.vanilla.radioapp.utils.MultiStreamDialogUtil
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.viewmodel.SettingsViewModel
import com.taltenor.vanilla.radioapp.vo.AutoPlayData
import com.taltenor.vanilla.radioapp.vo.Status
import javax.inject.Inject

class SettingsFragment : Fragment(), Injectable {

    private lateinit var viewModel : SettingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; onActivityCreated and the settings observer read it later, so it
     * must not be accessed before the view is inflated.
     */
    var binding by autoCleared<SettingsFragmentBinding>()

    /**
     * Built at construction with this fragment and passed to the inflate call, so the layout's
     * binding adapters are created through it.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<SettingsFragmentBinding>(inflater, R.layout.settings_fragment,
                container, false, dataBindingComponent)
        binding = dataBinding
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).setActionBarTitle(getString(R.string.title_settings))
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Stops early when the fragment has no context or no view, in which case no switch state,
        // listeners or settings observer are set up.
        val context = context ?: return
        view ?: return

        val autoPlayData = AutoPlayData(context.applicationContext)

        // The stored values are applied before the listeners are attached, so setting these
        // initial states does not write them back.
        binding.autoPlay.isChecked = autoPlayData.getAutoPlay()

        val multiStreamDialog = MultiStreamDialogUtil(context.applicationContext)
        binding.multiStreamDialogSetting.isChecked = multiStreamDialog.getMultiStreamDialogSetting()

        binding.autoPlay.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            autoPlayData.setAutoPlay(isChecked)

        }

        binding.multiStreamDialogSetting.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            multiStreamDialog.setMultiStreamDialogSetting(isChecked)

        }


        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
        // Observing with viewLifecycleOwner limits updates to the current view's lifetime, which
        // is the only time binding is in use.
        viewModel.appSettings.observe(viewLifecycleOwner, Observer{
            if(it?.status == Status.SUCCESS){
                it?.data?.let {settings ->
                    if(settings.streams != null && settings.streams!!.size>1){
                        binding.multiStreamDialogSetting.visibility = View.VISIBLE
                    }

                    settings.adBanner?.let {
                        // Uses the context captured at the start of onActivityCreated, not a fresh
                        // lookup.
                        Banners.loadAds(context,it,binding.bannerLayout)
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Records a settings page view on every resume, including returns from other screens.
        activity?.let { it.trackPageView(Screen.SETTING) }
    }


}
