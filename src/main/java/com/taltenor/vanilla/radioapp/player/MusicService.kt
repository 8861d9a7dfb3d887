package com.taltenor.vanilla.radioapp.player

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.utils.storeRecentlyPlayedStations
import com.taltenor.vanilla.radioapp.utils.trackCarDashboardUnitEvent
import com.taltenor.vanilla.radioapp.utils.trackPlayLiveStreamEvent
import com.taltenor.vanilla.radioapp.player.extensions.NOTHING_PLAYING
import com.taltenor.vanilla.radioapp.player.library.JsonSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Plays the stations of [LocalExoPlayer]'s catalog. A [MediaSessionCompat] drives an ExoPlayer
 * through a [MediaSessionConnector]: play, pause and stop are the connector's defaults, and
 * playFromMediaId goes through [StationPlaybackPreparer]. The session metadata is the playing
 * station's catalog entry.
 */
class MusicService : MediaBrowserServiceCompat() {

    // Main.immediate runs a launch inline when called on the main thread and nothing suspends,
    // so an already loaded catalog is used without a trip through the looper.
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main.immediate + serviceJob)

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var exoPlayer: ExoPlayer

    override fun onCreate() {
        super.onCreate()

        exoPlayer = ExoPlayer.Builder(this).build().apply {
            // true: the player requests and gives up audio focus itself.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), true
            )
            setHandleAudioBecomingNoisy(true)
        }

        mediaSession = MediaSessionCompat(this, TAG).apply { isActive = true }
        sessionToken = mediaSession.sessionToken

        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            setPlaybackPreparer(StationPlaybackPreparer())
            // The station's metadata rides along as the media item's tag.
            setMediaMetadataProvider { player ->
                player.currentMediaItem?.localConfiguration?.tag as? MediaMetadataCompat
                    ?: NOTHING_PLAYING
            }
            setPlayer(exoPlayer)
        }
    }

    override fun onDestroy() {
        serviceJob.cancel()
        mediaSessionConnector.setPlayer(null)
        mediaSession.isActive = false
        mediaSession.release()
        exoPlayer.release()
        super.onDestroy()
    }

    // Every client may browse; the root holds the stations. A car dashboard's connection is tracked.
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        if (clientPackageName == CAR_HEAD_UNIT_PACKAGE) trackCarDashboardUnitEvent()
        return BrowserRoot(BROWSABLE_ROOT, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        val source = stationSource()
        result.detach()
        serviceScope.launch {
            source.load()
            result.sendResult(source.stations.map {
                MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            }.toMutableList())
        }
    }

    /**
     * The catalog set by the app, or a new one at the app's catalog URL when none is set yet.
     */
    private fun stationSource(): JsonSource {
        val localPlayer = LocalExoPlayer.getInstance()
        return localPlayer.mediaSource ?: JsonSource(
            this,
            Uri.parse(getString(R.string.site_url) + getString(R.string.radio_stream_url))
        ).also { localPlayer.mediaSource = it }
    }

    private inner class StationPlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        // The connector calls this for play while the player is idle (stopped or after an
        // error): the current station, if any, is prepared again.
        override fun onPrepare(playWhenReady: Boolean) {
            if (exoPlayer.mediaItemCount > 0) {
                exoPlayer.prepare()
                exoPlayer.playWhenReady = playWhenReady
            }
        }

        /**
         * Loads the catalog if needed, then plays the station's stream. An unknown id is logged
         * and leaves the player as it was.
         */
        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            val source = stationSource()
            serviceScope.launch {
                source.load()
                val station = source.find(mediaId)
                val streamUrl = station?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                if (station == null || streamUrl == null) {
                    Timber.w("No station with media id $mediaId")
                    return@launch
                }
                // A played station becomes the most recent one, also for the next launch.
                RecentlyPlayedStationsHelper.instance.addStation(mediaId)
                storeRecentlyPlayedStations()
                trackPlayLiveStreamEvent(mediaId,
                    station.getString(MediaMetadataCompat.METADATA_KEY_TITLE).orEmpty())
                exoPlayer.setMediaItem(
                    MediaItem.Builder()
                        .setMediaId(mediaId)
                        .setUri(streamUrl)
                        .setTag(station)
                        .build()
                )
                exoPlayer.prepare()
                exoPlayer.playWhenReady = playWhenReady
            }
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean = false
    }
}

private const val TAG = "MusicService"
private const val BROWSABLE_ROOT = "/"
private const val CAR_HEAD_UNIT_PACKAGE = "com.google.android.projection.gearhead"
