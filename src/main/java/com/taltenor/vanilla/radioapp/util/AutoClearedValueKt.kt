@file:JvmName("AutoClearedValueKt")

package com.taltenor.vanilla.radioapp.util

import androidx.fragment.app.Fragment

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
