/*
 * Connects the player screen to playback: it reports whether the music service is connected,
 * pauses, puts a new JsonSource on the shared LocalExoPlayer, and starts or resumes a media id.
 * Playback commands go through the MediaSessionConnection's transport controls, while the source
 * swap talks to the player singleton directly. Coroutines run in a scope that onCleared cancels.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.player.LocalExoPlayer
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection
import com.taltenor.vanilla.radioapp.player.library.JsonSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MusicPlayerViewModel(
    private val mediaSessionConnection: MediaSessionConnection
) : ViewModel() {

    /**
     * A SupervisorJob, so one failed launch does not cancel later ones started in serviceScope.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Passes the connection flag through unchanged; the mapped LiveData only follows the source
     * while it has an active observer.
     */
    val isMusicServiceConnected: LiveData<Boolean> = Transformations.map(mediaSessionConnection.isConnected) { isConnected ->
        isConnected
    }

    /**
     * A catalog load still running is cancelled with the view model; the next load tries again.
     */
    override fun onCleared() {
        super.onCleared()
        serviceJob.cancel()
    }

    fun stopPlayer() {
        mediaSessionConnection.transportControls?.pause()
    }


    fun browseToItem(context: Context) {
        val localPlayer = LocalExoPlayer.getInstance()
        val uri = Uri.parse(context.getString(R.string.site_url) + context.getString(R.string.radio_stream_url))
        val source = JsonSource(context, uri)
        // The coroutine is dispatched to the main thread, so when this is called there the load
        // runs after the method returns, by which time mediaSource already holds the new source.
        serviceScope.launch {
            localPlayer.mediaSource?.load()
        }
        localPlayer.mediaSource = source
    }

    fun playMediaId(mediaId: String) {
        val nowPlaying = mediaSessionConnection.nowPlaying.value
        val transportControls = mediaSessionConnection.transportControls

        // The item counts as prepared only while buffering, playing or paused; a missing playback
        // state counts as not prepared.
        val isPrepared = mediaSessionConnection.playbackState.value?.let { playbackState ->
            (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        } ?: false
        // If the same item is already prepared, it is resumed instead of reloaded. Example: paused
        // with only ACTION_PLAY_PAUSE enabled still calls play(), while playing with only
        // ACTION_PLAY_PAUSE logs the warning.
        if (isPrepared && mediaId == nowPlaying?.getString(METADATA_KEY_MEDIA_ID)) {
            mediaSessionConnection.playbackState.value?.let { playbackState ->
                when {
                    // Play is allowed directly, or through play/pause while paused
                    (playbackState.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                            ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
                                    playbackState.state == PlaybackStateCompat.STATE_PAUSED) -> transportControls.play()
                    else -> {
                        Log.w(
                            TAG, "Playable item clicked but neither play nor pause are enabled!" +
                                    " (mediaId=$mediaId)"
                        )
                    }
                }
            }
        } else {
            // Any other item, or nothing prepared yet, is started fresh with no extras.
            transportControls.playFromMediaId(mediaId, null)
        }
    }

    /**
     * Builds a MusicPlayerViewModel whatever class is asked for; the cast is unchecked, so request
     * only this class.
     */
    class Factory(private val mediaSessionConnection: MediaSessionConnection) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) = MusicPlayerViewModel(mediaSessionConnection) as T
    }
}

private const val TAG = "MainActivitytVM"
