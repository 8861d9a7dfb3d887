package com.taltenor.vanilla.radioapp.utils

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Gives the pull-to-refresh layout the height of the screen, so the pull works over the whole page.
 */
fun setSwipeLayoutHeight(activity: Activity, swipeLayout: SwipeRefreshLayout) {
    val params = swipeLayout.layoutParams
    params.height = activity.resources.displayMetrics.heightPixels
    swipeLayout.layoutParams = params
}
