/*
 * Feeds a ViewPager with one page per news item. Each page shows a full-width 16:9 image loaded by
 * Glide and, unless titles are hidden, the item's title. instantiateItem returns the page view as
 * its own key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.taltenor.vanilla.radioapp.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem

class SliderPagerAdapter (private val context: Context,
                         var sliderInfo: List<NewsFeedItem>,
                         private val hideSliderTitle: Boolean,
                         private val repoClickCallback: ((NewsFeedItem) -> Unit)?): PagerAdapter() {

    private var layoutInflater: LayoutInflater? =null
    override fun getCount(): Int {
        return sliderInfo.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view==`object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view=layoutInflater!!.inflate(R.layout.swipe_slider,null)
        val slideImage=view.findViewById<ImageView>(R.id.imageView)
        val mainSliderTitle=view.findViewById<TextView>(R.id.sliderText)
        val resources=context.resources
        val metrics = resources.displayMetrics


        // 16:9 image height for the full screen width
        val height = (metrics.widthPixels/16)*9
        slideImage.layoutParams = ConstraintLayout.LayoutParams(metrics.widthPixels,height)


        // No load is started for a null or empty URL, so the image view then shows whatever its
        // layout gives it.
        if(sliderInfo[position].image_url!=null && sliderInfo[position].image_url!="") {
            val imageUrl = sliderInfo[position].image_url
            Glide.with(this.context)
                .load(imageUrl)
                .into(slideImage)
        }
        if(hideSliderTitle){
            mainSliderTitle.visibility=View.GONE
        }else {
            val sliderTitle = sliderInfo[position].title
            mainSliderTitle.text = sliderTitle
        }

        // The page is added to the container before it is returned, as PagerAdapter expects of
        // instantiateItem.
        container.addView(view,0)

        slideImage.setOnClickListener {
            // sliderInfo is public and mutable, so the item is read at tap time from whatever list
            // is set then.
            val news=sliderInfo[position]
            repoClickCallback?.invoke(news)

        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
