package com.taltenor.vanilla.radioapp.utils

/**
 * This install's advertising id, kept for the session in OneTimeRunUtil.
 */
class AppUserSession(val advertismentId: String)
