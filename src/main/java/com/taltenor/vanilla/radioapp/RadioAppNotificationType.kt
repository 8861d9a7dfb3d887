package com.taltenor.vanilla.radioapp

/**
 * Kind of content a push notification carries.
 */
enum class RadioAppNotificationType {
    /**
     * Named after the payload's "type" strings.
     */
    post,
    text,
}
