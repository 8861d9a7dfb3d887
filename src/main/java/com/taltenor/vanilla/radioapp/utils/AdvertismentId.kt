/*
 * Keeps one random UUID per install as the ad id, in a private SharedPreferences file.
 * getAdIdFromPreference reads the stored value and, on first use when nothing is stored yet,
 * generates and saves a new one, so later calls return the same string.
 */
package com.taltenor.vanilla.radioapp.utils

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import java.util.UUID

const val ADVERTISMENT_DEVICE_TYPE = "gaid"
const val ADVERTISMENT_PREFERENCE = "AdvertismentPreferences"
const val ADVERTISMENT_UUID_TYPE = "app"
/**
 * Resolves to the key AdvertismentPreferences.app.id.
 */
const val PREFERENCE_ADVERTISMENT_ID = "${ADVERTISMENT_PREFERENCE}.${ADVERTISMENT_UUID_TYPE}.id"

private fun Context.editAdvertisment(): SharedPreferences.Editor {
    return getAdvertismentPreferences().edit()
}

private fun Context.getAdvertismentPreferences(): SharedPreferences {
    return this.getSharedPreferences(ADVERTISMENT_PREFERENCE, Context.MODE_PRIVATE)
}

fun Context.getAdvertismentIDPreferences(): String? {
    return getAdvertismentPreferences().getString(PREFERENCE_ADVERTISMENT_ID, null)
}

fun Context.storeAdvertismentIDPreferences(): String {
    val uuid = UUID.randomUUID()
    // apply writes to disk in the background, so the new id is returned at once while it is still
    // being persisted.
    editAdvertisment().putString(PREFERENCE_ADVERTISMENT_ID, uuid.toString()).apply()
    return uuid.toString()
}

fun Context.getAdIdFromPreference(): String {
    val adid = this.getAdvertismentIDPreferences()
    Timber.d("AdvertismentIdAsyncTask from preferences $adid")

    if (adid != null) return adid

    val uuid = this.storeAdvertismentIDPreferences()
    Timber.d("AdvertismentIdAsyncTask from store prefernces $uuid")
    return uuid
}
