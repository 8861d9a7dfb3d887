/*
 * Lists the onboarding pages as three parallel resource arrays, where the same index in each gives
 * one page's title, description and image.
 */
package com.taltenor.vanilla.radioapp.vo

import com.taltenor.vanilla.radioapp.R

/**
 * Order must match the other two arrays, since pages are paired by index.
 */
val OnBoardItemTitle = intArrayOf(
    R.string.alarm_onboarding_title,
    R.string.carplay_onboarding_title,
    R.string.notification_onboarding_title,
)

val OnBoardItemDesc = intArrayOf(
    R.string.alarm_onboarding_desc,
    R.string.carplay_onboarding_desc,
    R.string.notification_onboarding_desc,
)

val OnBoardItemImageId = intArrayOf(
    R.mipmap.alarm_onboarding,
    R.mipmap.carplay_onboarding,
    R.mipmap.notification_onboarding,
)

/**
 * One onboarding page: its title and description text and its image resource id.
 */
class OnBoardItem {
    var title: String? = null
    var imageID: Int = 0
    var description: String? = null
}
