/*
 * One shared instance holds process-wide state: an auto play flag and a user session.
 */
package com.taltenor.vanilla.radioapp.utils

class OneTimeRunUtil {
    companion object {
        val instance: OneTimeRunUtil = OneTimeRunUtil()
    }

    var runnedAutoPlay = false

    var appUserSession : AppUserSession? = null
}
