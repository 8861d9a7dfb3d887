package com.taltenor.vanilla.radioapp.player

import com.taltenor.vanilla.radioapp.player.library.JsonSource

/**
 * Process-wide holder of the station catalog that [MusicService] plays from. The view model
 * replaces [mediaSource] on refresh; the service creates one when none is set yet.
 */
class LocalExoPlayer private constructor() {
    @Volatile
    var mediaSource: JsonSource? = null

    companion object {
        private val INSTANCE = LocalExoPlayer()

        @JvmStatic
        fun getInstance(): LocalExoPlayer = INSTANCE
    }
}
