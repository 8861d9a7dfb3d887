/*
 * Mirrors the media session's playback state and now-playing metadata into LiveData for the
 * now-playing screen: metadata, position, play/pause icon and a playing flag. Two observers
 * registered forever in init feed updateState, and the latest playback state is cached so either
 * observer and the position loop can read it. A main-looper handler loop re-reads the position
 * every 100 ms until onCleared clears updatePosition and removes the observers. setNowPlaying can
 * fill the metadata from recent stations before the session reports anything.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.player.extensions.EMPTY_PLAYBACK_STATE
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection
import com.taltenor.vanilla.radioapp.player.extensions.NOTHING_PLAYING
import com.taltenor.vanilla.radioapp.player.extensions.toUri
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.vo.AppSettings
import timber.log.Timber

class NowPlayingViewModel
constructor(private val app: Application, private val mediaSessionConnection: MediaSessionConnection) : AndroidViewModel(app) {
    // This is the last state seen from the session. It starts empty, so the metadata observer and
    // the position loop have a value before any state arrives.
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE

    val mediaMetadata = MutableLiveData<NowPlayingMetadata>()
    val mediaPosition = MutableLiveData<Long>()
    val mediaButtonRes = MutableLiveData<Int>()
    // Keeps the position loop rescheduling; once false, a callback already posted runs one last
    // time and does not post again.
    private var updatePosition = true
    private val handler = Handler(Looper.getMainLooper())

    data class NowPlayingMetadata(val id: String, val albumArtUri: Uri, val title: String?, val subtitle: String?) {
        companion object
    }

    private val playbackStateObserver = object : Observer<PlaybackStateCompat> {
        override fun onChanged(playbackState: PlaybackStateCompat?) {
            // A null state becomes the empty state and missing metadata becomes NOTHING_PLAYING,
            // so updateState always gets non-null values.
            this@NowPlayingViewModel.playbackState = playbackState ?: EMPTY_PLAYBACK_STATE
            val metadata = mediaSessionConnection.nowPlaying.value ?: NOTHING_PLAYING
            updateState(this@NowPlayingViewModel.playbackState, metadata)
        }
    }

    val isPlaying = MutableLiveData<Boolean>()

    private val mediaMetadataObserver = object : Observer<MediaMetadataCompat> {
        override fun onChanged(metadata: MediaMetadataCompat) {
            // Pairs the new metadata with the cached playback state rather than waiting for a
            // state change.
            updateState(playbackState, metadata)
        }
    }

    init {
        mediaPosition.postValue(0)
        mediaButtonRes.postValue(R.mipmap.play_circle_fill)
        isPlaying.postValue(false)
        // observeForever must run on the main thread and delivers any current value at once;
        // because postValue keeps only the latest pending value, results from updateState replace
        // the defaults posted above.
        mediaSessionConnection.playbackState.observeForever(playbackStateObserver)
        mediaSessionConnection.nowPlaying.observeForever(mediaMetadataObserver)
        checkPlaybackPosition()
    }

    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        // Example: playing at 30000 ms, last update 2000 ms ago, speed 1.0 gives 30000 + 2000 ×
        // 1.0 = 32000 ms.
        val currPosition = when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                // While playing, estimate the position from the time elapsed since the
                // last position update and the playback speed.
                val timeDelta = SystemClock.elapsedRealtime() -
                        playbackState.lastPositionUpdateTime
                (playbackState.position + (timeDelta * playbackState.playbackSpeed)).toLong()
            }
            else -> playbackState.position
        }
        // Posts only on a change, so observers are not woken every tick.
        if (mediaPosition.value != currPosition)
            mediaPosition.postValue(currPosition)
        if (updatePosition)
            checkPlaybackPosition()
    }, 100L)

    override fun onCleared() {
        super.onCleared()

        // Forever observers are not tied to a lifecycle, so without removal the connection would
        // keep calling into this cleared view model.
        mediaSessionConnection.playbackState
                .removeObserver(playbackStateObserver)
        mediaSessionConnection.nowPlaying
                .removeObserver(mediaMetadataObserver)

        // Stop updating the position
        updatePosition = false
    }

    fun setNowPlaying(stations: List<AppSettings.Streams>) {
        // Nothing changes when no recent station is found. The chosen station must have a non-null
        // id, name and imageUrl, or the !! throws. The trimmed name serves as both title and
        // subtitle, and setValue requires the main thread.
        RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(stations)?.let {
            Timber.d("FIRST station " + it.name)
            val title = it.name!!.trim()
            val metadata = NowPlayingMetadata(it.id!!,
                    Uri.parse(it.imageUrl!!), title,
                    title)

            mediaMetadata.value = metadata
        }
    }

    /**
     * Internal function that recalculates the current [NowPlayingMetadata] based on the
     * current [PlaybackStateCompat] and [MediaMetadataCompat], then updates
     * the [mediaMetadata]
     */
    private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {

        // Only update if the metadata has a media id
        val id = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (id != null) {
            var subtitle: String? = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.trim()

            // While buffering, the subtitle shows the loading text instead of the stream's own
            // subtitle.
            if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
                subtitle = app.getString(R.string.loading)

            val metadata = NowPlayingMetadata(id,
                    mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI).toUri(),
                    mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.trim(),
                    subtitle)
            this.mediaMetadata.postValue(metadata)
        }

        // Buffering counts as playing, so the button shows pause; this runs even when the metadata
        // has no id.
        val icon =
                if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        playbackState.state == PlaybackStateCompat.STATE_PLAYING
                ) {
                    R.mipmap.pause_player
                } else {
                    R.mipmap.play_circle_fill
                }
        mediaButtonRes.postValue(icon)

        isPlaying.postValue(
                playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                        playbackState.state == PlaybackStateCompat.STATE_PLAYING
        )
    }


    class Factory(private val app: Application,
                  private val mediaSessionConnection: MediaSessionConnection) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a NowPlayingViewModel for any requested class through an unchecked cast.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = NowPlayingViewModel(app, mediaSessionConnection) as T
    }
}
