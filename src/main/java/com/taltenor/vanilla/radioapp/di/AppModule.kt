package com.taltenor.vanilla.radioapp.di

import com.taltenor.vanilla.radioapp.api.AppBackendService
import com.taltenor.vanilla.radioapp.utils.LiveDataCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Including ViewModelModule puts the view model bindings into the same graph.
 */
@Module(includes = [ViewModelModule::class])
class AppModule {
    /**
     * Connect, write and read each time out separately after 30 seconds, failing the call.
     */
    @Singleton
    @Provides
    fun provideAppBackendService(): AppBackendService {
        // network and OkHttp
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        // Endpoint paths have no leading slash, so they resolve under this host's root path; Gson
        // parses the JSON bodies.
        return Retrofit.Builder()
                .baseUrl(backendUrl(STATION_HOST))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(client)
                .build()
                .create(AppBackendService::class.java)
    }
}

private const val STATION_HOST = "https://www.radio-station.example"

/**
 * The JVM system property radioapp.backend.url, when set, takes the place of the station's host in
 * the given address (the Retrofit base URL and the station catalog URL).
 */
fun backendUrl(url: String): String =
        System.getProperty("radioapp.backend.url")?.let { url.replace(STATION_HOST, it.trimEnd('/')) } ?: url
