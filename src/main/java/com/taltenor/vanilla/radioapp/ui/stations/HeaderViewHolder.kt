/*
 * Holds the two text views of a station list header row, looked up once when the holder is built
 * so binding needs no further lookups.
 */
package com.taltenor.vanilla.radioapp.ui.stations

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltenor.vanilla.radioapp.R

/**
 * The divider label above a group of stations.
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val sectionHeader: TextView = view.findViewById(R.id.sectionHeader)
    val tvTitle: TextView = view.findViewById(R.id.tvTitle)
}
