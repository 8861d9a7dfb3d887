/*
 * Holds one opened push notification: its kind, id, post address and title.
 */
package com.taltenor.vanilla.radioapp

data class RadioAppNotification(val type: RadioAppNotificationType,
                                val id: String,
                                val postUrl: String,
                                val title: String)
