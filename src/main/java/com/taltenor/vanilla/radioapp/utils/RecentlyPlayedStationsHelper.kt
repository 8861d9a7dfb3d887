/*
 * Keeps station ids in play order, oldest first, in a list shared through instance and persisted
 * by the PlayerHelper functions. addStation moves a repeated id to the end, and reads reverse the
 * list so the newest id comes first. The top-station lookups choose the newest id only when it is
 * among the given streams, and otherwise the first stream.
 */
package com.taltenor.vanilla.radioapp.utils

import com.taltenor.vanilla.radioapp.vo.AppSettings
import timber.log.Timber
import javax.inject.Singleton

@Singleton
class RecentlyPlayedStationsHelper {
    var stations: ArrayList<String> = ArrayList()

    companion object {
        val instance: RecentlyPlayedStationsHelper = RecentlyPlayedStationsHelper()
    }

    var streams : List<AppSettings.Streams>? = null

    /**
     * Example: [a, b, c] after addStation(b) becomes [a, c, b], so each id appears once.
     */
    fun addStation(id: String) {
        if (stations.contains(id))
            stations.remove(id)
        stations.add(id)
    }

    /**
     * A non-empty list comes back as a reversed copy, but an empty one is returned as the backing
     * list itself.
     */
    fun getRecentlyPlayedStationsIds(): ArrayList<String>? {
        return when {
            stations.size > 0 -> {
                val recentlyPlayedStations : ArrayList<String> = ArrayList(stations)
                recentlyPlayedStations.reverse()
                recentlyPlayedStations
            }
            else -> stations
        }
    }

    /**
     * Example: streams [x, y] and stations [y, z] make z the newest id, which is not a stream, so
     * x is returned.
     */
    fun getTopRecentlyPlayedStationId(streams : List<AppSettings.Streams>) : String? {
        if (streams.isEmpty())
            return null
        else {
            var topStationId = streams.first().id
            if (stations.size > 0){
                val stationIds = streams.getColumn()
                val recentStationIds = getRecentlyPlayedStationsIds()

                recentStationIds?.get(0)?.let {
                    if(stationIds.contains(it))
                        topStationId = it
                }
            }
            return topStationId!!
        }
    }

    fun getTopRecentlyPlayedStation(streams : List<AppSettings.Streams>) : AppSettings.Streams? {
        if (streams.isEmpty())
            return null
        else {
            // getColumn keeps stream order, so the newest id's index points straight at its
            // stream; without a match the index stays 0.
            val stationIds = streams.getColumn()
            val recentStationIds  = getRecentlyPlayedStationsIds()
            Timber.d("stationIds ")
            Timber.d(recentStationIds.toString())
            var index = 0
            recentStationIds?.let {
                if(it.size > 0 && stationIds.contains(it[0]))
                    index = stationIds.indexOf(it[0])
            }

            return streams[index]
        }
    }

    /**
     * Returns the slug of the first stream whose id equals mediaId, or null when streams is null,
     * empty or has no match.
     */
    fun getNowPlayingInfoSlug(streams: List<AppSettings.Streams>?, mediaId : String): String?{
        streams?.let {
            if (it.isNotEmpty()){
                for (stream in it){
                    if(mediaId == stream.id)
                        return stream.nowPlayingInfoSlug
                }
            }
        }
        return null
    }

}
