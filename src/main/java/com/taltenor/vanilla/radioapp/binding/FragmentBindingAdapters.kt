/*
 * Data-binding adapter that loads an imageUrl attribute into an ImageView with Glide, tied to the
 * injected fragment's lifecycle.
 */
package com.taltenor.vanilla.radioapp.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import javax.inject.Inject

class FragmentBindingAdapters @Inject constructor(val fragment: Fragment) {

    @BindingAdapter("imageUrl")
    public fun bindImage(imageView: ImageView, url: String?) {
        // A null URL leaves the view untouched.
        if (url!=null) Glide.with(this.fragment).load(url).into(imageView)
    }
}
