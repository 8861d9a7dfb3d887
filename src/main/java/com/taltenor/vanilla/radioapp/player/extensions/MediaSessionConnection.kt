package com.taltenor.vanilla.radioapp.player.extensions

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * Connects to the [MediaBrowserServiceCompat][androidx.media.MediaBrowserServiceCompat] named by
 * [serviceComponent] and mirrors its session as live data. The browser connects as soon as the
 * object is built; every value is posted, so observers see it on the main thread.
 */
class MediaSessionConnection(context: Context, serviceComponent: ComponentName) {
    val isConnected = MutableLiveData<Boolean>()
        .apply { postValue(false) }

    val playbackState = MutableLiveData<PlaybackStateCompat>()
        .apply { postValue(EMPTY_PLAYBACK_STATE) }

    val nowPlaying = MutableLiveData<MediaMetadataCompat>()
        .apply { postValue(NOTHING_PLAYING) }

    // Holds the session's controls once connected. It is read through a Java getter, so the
    // property below has a platform type: `transportControls?.pause()` does nothing before the
    // connection, while a plain call needs it to exist.
    private val transportControlsRef = AtomicReference<MediaControllerCompat.TransportControls>()

    val transportControls get() = transportControlsRef.get()

    private lateinit var mediaController: MediaControllerCompat

    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback, null
    ).apply { connect() }

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        /**
         * Builds a controller for the service's session and publishes its current state.
         */
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            transportControlsRef.set(mediaController.transportControls)
            playbackState.postValue(mediaController.playbackState ?: EMPTY_PLAYBACK_STATE)
            nowPlaying.postValue(mediaController.metadata.orNothingPlaying())
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            Timber.w("Media browser connection failed")
            isConnected.postValue(false)
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.postValue(metadata.orNothingPlaying())
        }

        // The service went away, which counts as losing the connection.
        override fun onSessionDestroyed() {
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        @Volatile
        private var instance: MediaSessionConnection? = null

        /**
         * The first call's arguments win: later calls return that same connection.
         */
        fun getInstance(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance ?: MediaSessionConnection(context, serviceComponent)
                    .also { instance = it }
            }
    }
}

// Metadata without a media id (or none at all) is reported as NOTHING_PLAYING, so observers never
// get null.
private fun MediaMetadataCompat?.orNothingPlaying(): MediaMetadataCompat =
    this?.takeIf { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null } ?: NOTHING_PLAYING

val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()
