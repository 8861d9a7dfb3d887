/*
 * Shows Streams as station_feed_item rows through data binding. The diff callback matches items by
 * id and treats them as unchanged while their names match. Each binding gets one click listener
 * when it is created. The bind method then sets the item and its row colors, highlighting the
 * stream whose id equals the first recently played id read at construction.
 */
package com.taltenor.vanilla.radioapp.ui.stations

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.databinding.StationFeedItemBinding
import com.taltenor.vanilla.radioapp.ui.common.DataBoundListAdapter
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.AppSettings.Streams

class StationItemAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val mContext: Context,
    private val repoClickCallback: ((AppSettings.Streams) -> Unit)?
) : DataBoundListAdapter<Streams, StationFeedItemBinding>(
        appExecutors = appExecutors,
        diffCallback = object : DiffUtil.ItemCallback<Streams>() {
            override fun areItemsTheSame(oldItem: Streams, newItem: Streams): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Only the name is compared, so a stream whose other fields change but whose name
             * stays the same counts as unchanged.
             */
            override fun areContentsTheSame(oldItem: Streams, newItem: Streams): Boolean {
                return oldItem.name == newItem.name
            }
        }
) {
    val recentlyPlayedStations: RecentlyPlayedStationsHelper = RecentlyPlayedStationsHelper.instance
    // Fetched once at construction and kept for every bind call.
    val currentStations = recentlyPlayedStations.getRecentlyPlayedStationsIds()

    override fun createBinding(parent: ViewGroup): StationFeedItemBinding {
        val binding = DataBindingUtil.inflate<StationFeedItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.station_feed_item,
                parent,
                false,
                dataBindingComponent
        )
        binding.root.setOnClickListener {
            // Reads the bound item at click time, so the single listener follows rebinding; before
            // any bind, feedItem is null and the click is ignored.
            binding.feedItem?.let {
                repoClickCallback?.invoke(it)
            }
        }
        return binding
    }

    override
    fun bind(binding: StationFeedItemBinding, item: Streams, position: Int) {
        binding.feedItem = item


        // Default colors unless the list is non-empty and its first id equals this item's id; for
        // example, ids [7, 3] highlight only the stream with id 7.
        if (currentStations == null || currentStations.size <= 0 || currentStations[0] != item.id) {
            binding.stationFeedRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pale_gray))
            binding.stationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.list_text_title_color))
        } else {
            binding.stationFeedRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            binding.stationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }

    }

}
