/*
 * Supplies one inflated page view per onboarding item to a ViewPager, using each page's root view
 * itself as the key returned from instantiateItem, compared by identity in isViewFromObject and
 * removed in destroyItem.
 */
package com.taltenor.vanilla.radioapp.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.OnBoardItem

class OnboardingAdapter(private val mContext: Context, items: ArrayList<OnBoardItem>) : PagerAdapter() {

    /**
     * Holds the caller's list reference, not a copy, so getCount and instantiateItem read whatever
     * that list contains.
     */
    var onBoardItems: ArrayList<OnBoardItem> = items

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.onboard_item, container, false)

        val onBoardItem = onBoardItems[position]

        val iv_onboard = layout.findViewById<ImageView>(R.id.iv_onboard)
        val displayMetrics = mContext.resources.displayMetrics
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Image height is a fixed share of screen height, e.g. 2300 pixels / 2.3 = 1000 pixels;
        // the 50 top margin is in raw pixels.
        params.height = (displayMetrics.heightPixels / 2.3).toInt()
        params.topMargin = 50
        iv_onboard.layoutParams = params
        iv_onboard.setImageResource(onBoardItem.imageID)
        layout.findViewById<TextView>(R.id.tv_header).text = onBoardItem.title
        layout.findViewById<TextView>(R.id.tv_desc).text = onBoardItem.description
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast expects onboard_item's root to be a LinearLayout, the view that instantiateItem
        // added.
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return onBoardItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
