/*
 * Stores player state in the SettingsPreferences file. The default radio and the current track are
 * saved as Gson JSON of a MusicTrack, and recent station ids as one comma-joined string.
 * setRadioAsCurrentTrack only copies what storeDefaultRadio saved, and getCurrentTrack reads that
 * copy. Every write uses apply, so it reaches disk asynchronously.
 */
package com.taltenor.vanilla.radioapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.taltenor.vanilla.radioapp.vo.MusicTrack
import timber.log.Timber

const val SETTINGS_PREFERENCES = "SettingsPreferences"

const val PREFERENCE_DEFAULT_RADIO = "$SETTINGS_PREFERENCES.default.radio"
const val PREFERENCE_CURRENT_TRACK = "$SETTINGS_PREFERENCES.lastPlayedTrack"

private fun Context.getUserPreferences(): SharedPreferences = getSharedPreferences(
    SETTINGS_PREFERENCES, Context.MODE_PRIVATE
)

fun Context.setRadioAsCurrentTrack() {
    // With no default radio saved, the current track stays as it was; otherwise the JSON string is
    // copied unparsed.
    val defaultRadio = getUserPreferences().getString(PREFERENCE_DEFAULT_RADIO, null)
    defaultRadio?.let {
        editUser().putString(PREFERENCE_CURRENT_TRACK, it).apply()
        Timber.d("Settings Radio As current track $it")
    }
}
fun Context.storeDefaultRadio(track: MusicTrack) {
    val radioJson = Gson().toJson(track)
    editUser().putString(PREFERENCE_DEFAULT_RADIO, radioJson).apply()
    Timber.d("Default Radio $radioJson")
}
private fun Context.editUser(): SharedPreferences.Editor = getUserPreferences().edit()
fun Context.getCurrentTrack(): MusicTrack? {
    val prefsTrack = getUserPreferences().getString(PREFERENCE_CURRENT_TRACK, null)
    prefsTrack?.let {
        // A malformed stored string makes Gson throw rather than return null.
        val track = Gson().fromJson(it, MusicTrack::class.java)
        Timber.d("Return Current Track $track")
        return track
    } ?: return null
}

const val PREFERENCE_RECENT_STATIONS = "$SETTINGS_PREFERENCES.recentStations"

/**
 * Keeps the recently played station ids (oldest first) for the next launch.
 */
fun Context.storeRecentlyPlayedStations() {
    editUser().putString(PREFERENCE_RECENT_STATIONS, RecentlyPlayedStationsHelper.instance.stations.joinToString(",")).apply()
}

/**
 * Puts the ids kept by storeRecentlyPlayedStations back into RecentlyPlayedStationsHelper.
 */
fun loadRecentlyPlayedStations(context: Context) {
    val ids = context.getUserPreferences().getString(PREFERENCE_RECENT_STATIONS, null) ?: return
    // Empty pieces are dropped, so a saved empty list ("") loads back as empty and "a,,b" gives
    // [a, b]. With nothing saved, the current list is kept.
    RecentlyPlayedStationsHelper.instance.stations = ArrayList(ids.split(",").filter { it.isNotEmpty() })
}
