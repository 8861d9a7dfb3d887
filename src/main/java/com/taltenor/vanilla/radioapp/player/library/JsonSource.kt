package com.taltenor.vanilla.radioapp.player.library

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltenor.vanilla.radioapp.di.backendUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The station catalog served as JSON at [source]:
 * `{"music":[{"id","title","artist","album","source","image"}]}`.
 * Each entry becomes a [MediaMetadataCompat] whose media id is the stream id and whose media uri
 * is the stream URL.
 */
class JsonSource(context: Context, private val source: Uri) {
    private val mutex = Mutex()

    @Volatile
    private var loaded = false

    /**
     * The stations, in catalog order. Empty until [load] has succeeded.
     */
    @Volatile
    var stations: List<MediaMetadataCompat> = emptyList()
        private set

    /**
     * Fetches the catalog on the IO dispatcher. It fetches once per source: after a success,
     * later calls return at once, while concurrent calls wait for the one in flight. A network
     * or parse failure is logged and leaves the source unloaded, so the next call tries again.
     */
    suspend fun load() {
        if (loaded) return
        mutex.withLock {
            if (loaded) return
            try {
                stations = withContext(Dispatchers.IO) { fetch() }
                loaded = true
            } catch (e: IOException) {
                Timber.w(e, "Could not load the station catalog from $source")
            } catch (e: JsonParseException) {
                Timber.w(e, "Could not parse the station catalog from $source")
            }
        }
    }

    /**
     * The loaded station with this media id, or null.
     */
    fun find(mediaId: String): MediaMetadataCompat? =
        stations.firstOrNull { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId }

    private fun fetch(): List<MediaMetadataCompat> {
        val request = Request.Builder().url(backendUrl(source.toString())).build()
        val body = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            response.body()?.string() ?: ""
        }
        val catalog = Gson().fromJson(body, JsonCatalog::class.java)
            ?: throw JsonParseException("Empty station catalog")
        return catalog.music.orEmpty()
            .filter { it.id != null && it.source != null }
            .map { it.toMediaMetadata() }
    }

    private class JsonCatalog(val music: List<JsonMusic>?)

    private class JsonMusic(
        val id: String?,
        val title: String?,
        val artist: String?,
        val album: String?,
        val source: String?,
        val image: String?
    ) {
        // The tagline doubles as the subtitle and the image as album art and icon.
        fun toMediaMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, source)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image)
            .build()
    }

    companion object {
        private val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
