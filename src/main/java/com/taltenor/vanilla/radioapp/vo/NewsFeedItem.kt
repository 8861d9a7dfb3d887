/*
 * Holds one news feed entry, filled by Gson from the JSON keys named in the annotations; title,
 * description, image and link are nullable.
 */
package com.taltenor.vanilla.radioapp.vo

import com.google.gson.annotations.SerializedName

data class NewsFeedItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title : String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("link_url")
    val link_url: String?,
    @SerializedName("open_in_browser")
    val open_in_browser: Boolean = false
)
