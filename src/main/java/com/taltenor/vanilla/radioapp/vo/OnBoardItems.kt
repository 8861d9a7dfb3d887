package com.taltenor.vanilla.radioapp.vo

/**
 * One onboarding page: its title and description text and its image resource id.
 */
class OnBoardItem {
    var title: String? = null
    var imageID: Int = 0
    var description: String? = null
}

/**
 * String resource ids of the page titles, in page order (parallel to getOnBoardItemImageId).
 */
fun getOnBoardItemTitle(): IntArray = OnBoardItemTitle

/**
 * String resource ids of the page descriptions, in page order.
 */
fun getOnBoardItemDesc(): IntArray = OnBoardItemDesc

/**
 * Image resource ids of the pages, in page order.
 */
fun getOnBoardItemImageId(): IntArray = OnBoardItemImageId
