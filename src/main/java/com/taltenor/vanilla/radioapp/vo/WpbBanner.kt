/*
 * Holds one banner's image and target URL as read from JSON by Gson.
 */
package com.taltenor.vanilla.radioapp.vo

import com.google.gson.annotations.SerializedName

data class WpbBanner(
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String
)
