/*
 * Turns any context into a player view model factory by first getting a media session connection
 * for MusicService from MediaSessionConnection.getInstance and then handing it to the factory's
 * constructor.
 */
package com.taltenor.vanilla.radioapp.utils

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.taltenor.vanilla.radioapp.player.MusicService
import com.taltenor.vanilla.radioapp.player.extensions.MediaSessionConnection
import com.taltenor.vanilla.radioapp.viewmodel.MusicPlayerViewModel
import com.taltenor.vanilla.radioapp.viewmodel.NowPlayingViewModel

/**
 * Builds the player view model factories. Both share the one [MediaSessionConnection] to
 * [MusicService], held by the application context.
 */
object InjectorUtils {
    private fun provideMediaSessionConnection(context: Context): MediaSessionConnection =
        MediaSessionConnection.getInstance(
            context.applicationContext,
            ComponentName(context, MusicService::class.java)
        )

    fun provideMusicPlayerViewModel(context: Context): MusicPlayerViewModel.Factory =
        MusicPlayerViewModel.Factory(provideMediaSessionConnection(context))

    fun provideNowPlayingViewModel(context: Context): NowPlayingViewModel.Factory =
        NowPlayingViewModel.Factory(
            context.applicationContext as Application,
            provideMediaSessionConnection(context)
        )
}
