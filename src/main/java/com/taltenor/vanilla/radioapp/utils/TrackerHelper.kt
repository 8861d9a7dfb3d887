/*
 * Logs analytics events through the FirebaseAnalytics instance held by the application object.
 * Each track function fetches that instance, fills a Bundle with standard Firebase parameters
 * where the event has any, and logs under a name taken from Events. Page views go through
 * setCurrentScreen instead. Links and item names are capped at 100 characters before logging.
 */
package com.taltenor.vanilla.radioapp.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltenor.vanilla.radioapp.RadioAppApplication

/**
 * The cast throws ClassCastException if the application context is not a RadioAppApplication.
 */
fun Context.iniFirebase(): FirebaseAnalytics {
    val application = applicationContext as RadioAppApplication
    return application.getFirebaseAnalytics()
}

/**
 * Keeps at most the first 100 characters: a 150-character link yields its first 100, and a
 * 40-character link is unchanged.
 */
fun Context.getItemLink(link: String): String {

    var itemLink: String = link

    itemLink = itemLink.substring(
        0, if (itemLink.length > 100) {
            100
        } else {
            itemLink.length
        }
    )

    return itemLink

}

fun Context.trackShareNewsEvent(itemId: String, contentLink: String, contentName: String) {

    val mFirebaseAnalytics = iniFirebase()

    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)

    val link = getItemLink(contentLink)
    bundle.putString(FirebaseAnalytics.Param.SOURCE, link)

    var itemName = contentName
    // Names over 100 characters become their first 97 plus three dots, so a 120-character name is
    // logged as exactly 100.
    if (itemName.length > 100) itemName = itemName.substring(0, 97) + "..."
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)

    mFirebaseAnalytics.logEvent(Events.SHARE_NEWS.value, bundle)
}

/**
 * Passes this Activity as the screen's owner and null as the screen class override.
 */
fun Activity.trackPageView(screen: Screen) {
    val application = applicationContext as RadioAppApplication
    val mFirebaseAnalytics = application.getFirebaseAnalytics()

    mFirebaseAnalytics.setCurrentScreen(this, screen.value, null)
}

fun Context.trackAlarmSetEvent() {
    val mFirebaseAnalytics = iniFirebase()
    mFirebaseAnalytics.logEvent(Events.ALARM_SET.value, null)

}

fun Context.trackTutorialBeginEvent() {
    val mFirebaseAnalytics = iniFirebase()
    mFirebaseAnalytics.logEvent(Events.TUTORIAL_BEGIN.value, null)

}

fun Context.trackTutorialCompleteEvent() {
    val mFirebaseAnalytics = iniFirebase()
    mFirebaseAnalytics.logEvent(Events.TUTORIAL_COMPLETE.value, null)
}

fun Context.trackPlayLiveStreamEvent(itemId: String, contentName: String) {
    val mFirebaseAnalytics = iniFirebase()
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
    var itemName = contentName
    if (itemName.length > 100) {
        itemName = itemName.substring(0, 97) + "..."
    }
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
    mFirebaseAnalytics.logEvent(Events.PLAY_LIVE_STREAM.value, bundle)
}

fun Context.trackSelectNewsContentEvent(itemId: String, contentLink: String, contentName: String, categoryId: String, categoryName: String) {

    val mFirebaseAnalytics = iniFirebase()
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)

    // substringAfter keeps the text after the first uploads/, or the whole link when it has none,
    // before the 100-character cap is applied.
    var link = getItemLink(contentLink.substringAfter("uploads/"))
    bundle.putString(FirebaseAnalytics.Param.SOURCE, link)

    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
    bundle.putString(FirebaseAnalytics.Param.GROUP_ID, categoryId)

    var itemName = contentName
    if (itemName.length > 100) {
        itemName = itemName.substring(0, 97) + "..."
    }

    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
    mFirebaseAnalytics.logEvent(Events.SELECT_NEWS_CONTENT.value, bundle)

}


fun Context.trackSelectSocialLinkEvent() {

    val mFirebaseAnalytics = iniFirebase()
    val bundle = Bundle()
    // The bundle is empty, so the event carries no link or network parameter.
    mFirebaseAnalytics.logEvent(Events.SELECT_SOCIAL_LINK.value, bundle)

}

fun Context.trackCarDashboardUnitEvent() {

    val mFirebaseAnalytics = iniFirebase()
    val bundle = Bundle()
    bundle.putString("origin", "android auto")
    mFirebaseAnalytics.logEvent(Events.CAR_DASHBOARD_UNIT.value, bundle)

}
