package com.taltenor.vanilla.radioapp.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment

/**
 * Hands the fragment's binding adapters to the bindings inflated with it, so images bound in
 * layouts load through Glide tied to that fragment.
 */
class FragmentDataBindingComponent(fragment: Fragment) : DataBindingComponent {
    private val adapter = FragmentBindingAdapters(fragment)

    override fun getFragmentBindingAdapters() = adapter
}
