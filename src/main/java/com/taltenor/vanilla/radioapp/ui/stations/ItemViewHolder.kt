/*
 * Holds the image, title and row layout views of one station_feed_item row, found once by id when
 * the holder is created so binding can reuse them.
 */
package com.taltenor.vanilla.radioapp.ui.stations

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltenor.vanilla.radioapp.R

class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val imgItem: ImageView = rootView.findViewById(R.id.streamImage)
    val tvItem: TextView = rootView.findViewById(R.id.stationTitle)
    val itemLayout: LinearLayout = rootView.findViewById(R.id.stationFeedRow)
}
