/*
 * Declares the backend's settings, now-playing and news-feed GET endpoints for Retrofit; each
 * returns LiveData of an ApiResponse, which relies on the LiveData call adapter factory that
 * AppModule registers.
 */
package com.taltenor.vanilla.radioapp.api

import androidx.lifecycle.LiveData

import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem
import com.taltenor.vanilla.radioapp.vo.NowPlayingFeed

import retrofit2.http.GET
import retrofit2.http.Query

interface AppBackendService {
    @GET("wp-json/wpb/v3/app-config")
    fun getSettings(): LiveData<ApiResponse<AppSettings>>

    /**
     * Both arguments are sent as query parameters named slug and count.
     */
    @GET("wp-json/wpb/v2/now_playing_stream_info/")
    fun getNowPlaying(@Query("slug") slug: String, @Query("count") count: Int): LiveData<ApiResponse<List<NowPlayingFeed>>>

    @GET("wp-json/wpb/v2/news-feed/")
    fun getNewsFeed(@Query("categoryId") catId: Int,
                    @Query("count") count: Int,
                    @Query("is_primary") is_primary: Boolean): LiveData<ApiResponse<List<NewsFeedItem>>>
}
