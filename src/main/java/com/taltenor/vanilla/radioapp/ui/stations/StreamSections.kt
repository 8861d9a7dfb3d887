/*
 * Presents one titled group of streams as a section of the sectioned recycler adapter, with a
 * header row and station_feed_item rows. The full list stays untouched while filteredList holds
 * what is shown; filter rebuilds it and toggles the section's visibility. Item count and binding
 * both read filteredList. Each row is colored to highlight the stream matching the first recently
 * played id, loads a rounded image and reports clicks through the callback.
 */
package com.taltenor.vanilla.radioapp.ui.stations

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.utils.roundImages
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.vo.AppSettings.Streams

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import timber.log.Timber

class StreamSections(
    private val mContext: Context,
    private val title: String,
    private val list: List<Streams>,
    private val repoClickCallback: ((Streams) -> Unit)?
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.station_feed_item)
        .headerResourceId(R.layout.stream_section_header)
        .build()
), FilterableSection {
    val recentlyPlayedStations: RecentlyPlayedStationsHelper = RecentlyPlayedStationsHelper.instance
    private val currentStations = recentlyPlayedStations.getRecentlyPlayedStationsIds()
    /**
     * Starts as a copy of list, so the section shows every stream until filter is called.
     */
    private val filteredList: ArrayList<Streams> = ArrayList(list)

    override fun getContentItemsTotal(): Int {
        return filteredList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val streams = filteredList[position]
        itemHolder.tvItem.text = streams.name

        // Same highlight rule as the data-bound adapter, but rows that are not highlighted use
        // white rather than pale gray.
        if (currentStations == null || currentStations.size <= 0 || currentStations[0] != streams.id) {
            itemHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            itemHolder.tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.list_text_title_color))
        } else {
            itemHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            itemHolder.tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }

        mContext.roundImages(streams.imageUrl, itemHolder.imgItem)

        itemHolder.rootView.setOnClickListener {
            repoClickCallback?.invoke(filteredList[position])
        }

    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = HeaderViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as HeaderViewHolder
        headerHolder.tvTitle.text = title

        // An empty title hides the header entirely; GONE plus a zero maxHeight leaves no space for
        // it.
        if (title == "") {
            headerHolder.sectionHeader.visibility = View.GONE
            headerHolder.sectionHeader.maxHeight = 0
        }
    }

    /**
     * An empty query restores the full list and shows the section. Otherwise it keeps streams
     * whose name contains the query ignoring case, so "jaz" keeps "Smooth Jazz", and it hides the
     * section when nothing matches.
     */
    override fun filter(query: String) {
        if (TextUtils.isEmpty(query)) {
            filteredList.clear()
            filteredList.addAll(list)

            isVisible = true
        } else {
            filteredList.clear()

            for (streams in list) {

                if (streams.name.toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(streams)
                }
            }
            Timber.d("filteredList $filteredList")
            isVisible = !filteredList.isEmpty()
        }
    }
}
