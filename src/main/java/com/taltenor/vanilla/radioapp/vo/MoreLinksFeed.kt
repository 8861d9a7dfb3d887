package com.taltenor.vanilla.radioapp.vo

/**
 * A fixed row of the More screen: its label and a drawable resource id for the icon.
 */
data class MoreLinksFeed(
    val name: String?,
    val icon: Int?
)
