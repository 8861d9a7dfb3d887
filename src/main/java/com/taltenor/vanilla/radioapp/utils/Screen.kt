/*
 * Seven screens, each with a readable display name.
 */
package com.taltenor.vanilla.radioapp.utils

enum class Screen (val value: String){
    ONBOARDING("Onboarding"),
    HOME("Home"),
    MORE("More"),
    NEWS_DETAIL("News Detail"),
    ALARM("Alarm"),
    SETTING("Setting"),
    STATION("Station")
}
