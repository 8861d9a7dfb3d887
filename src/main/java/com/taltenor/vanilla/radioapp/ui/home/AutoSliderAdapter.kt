/*
 * Feeds a fixed list of news items to an image slider. onCreateViewHolder inflates one slide,
 * SliderAdapterVH looks up its image and title views once, and onBindViewHolder fills them for the
 * item at the given position.
 */
package com.taltenor.vanilla.radioapp.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem

/**
 * Slides of the primary news slider over the swipe_slider layout, like SliderPagerAdapter: the
 * image, the title unless hidden, and a tap on the image hands the item to the callback.
 */
class AutoSliderAdapter(private val context: Context,
                        private val sliderInfo: List<NewsFeedItem>,
                        private val hideSliderTitle: Boolean,
                        private val repoClickCallback: ((NewsFeedItem) -> Unit)?) :
        SliderViewAdapter<AutoSliderAdapter.SliderAdapterVH>() {

    class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        val slideImage: ImageView = itemView.findViewById(R.id.imageView)
        val sliderTitle: TextView = itemView.findViewById(R.id.sliderText)
    }

    /**
     * Read on each call, so the slide count is the current size of the list given at construction.
     */
    override fun getCount(): Int = sliderInfo.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH =
            SliderAdapterVH(LayoutInflater.from(context).inflate(R.layout.swipe_slider, parent, false))

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val item = sliderInfo[position]
        // A null or empty URL skips the Glide load, so no image request is made for that slide.
        if (!item.image_url.isNullOrEmpty()) {
            Glide.with(context).load(item.image_url).into(viewHolder.slideImage)
        }
        // When hidden, the title text is never set; when shown, only the text changes and
        // visibility stays as inflated.
        if (hideSliderTitle) {
            viewHolder.sliderTitle.visibility = View.GONE
        } else {
            viewHolder.sliderTitle.text = item.title
        }
        // Only the image takes taps; with a null callback a tap does nothing.
        viewHolder.slideImage.setOnClickListener {
            repoClickCallback?.invoke(item)
        }
    }
}
