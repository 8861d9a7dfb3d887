package com.taltenor.vanilla.radioapp.vo

import com.google.gson.annotations.SerializedName

/**
 * A link row of the More screen, from the app-config links list; a tap opens url.
 */
data class Links(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
