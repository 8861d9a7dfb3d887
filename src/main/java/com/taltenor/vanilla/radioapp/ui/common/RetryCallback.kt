package com.taltenor.vanilla.radioapp.ui.common

/**
 * Called by the loading state's retry button.
 */
interface RetryCallback {
    fun retry()
}
