/*
 * Holds one entry of the now-playing feed as Gson reads it from JSON, each field matched to its
 * annotated key; played_at stays a plain string, so no date parsing happens here.
 */
package com.taltenor.vanilla.radioapp.vo

import com.google.gson.annotations.SerializedName

data class NowPlayingFeed(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("album")
    val album: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("artist")
    val artist: String,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("link_url")
    val link_url: String,
    @SerializedName("preview_url")
    val preview_url: String,
    @SerializedName("played_at")
    val played_at: String
)
