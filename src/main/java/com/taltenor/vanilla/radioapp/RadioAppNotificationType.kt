package com.taltenor.vanilla.radioapp

/**
 * Kind of content a push notification carries.
 */
enum class RadioAppNotificationType {
    /**
     * Lowercase names because valueOf matches the payload's "type" string verbatim.
     */
    post,
    text,
}
