/*
 * Enumerates app events, each holding in value its fixed lowercase snake_case string, so callers
 * pass that string rather than the constant's name.
 */
package com.taltenor.vanilla.radioapp.utils

enum class Events(val value: String) {
    LOGIN("login"),
    TUTORIAL_BEGIN("tutorial_begin"),
    TUTORIAL_COMPLETE("tutorial_complete"),
    PLAY_LIVE_STREAM("play_live_stream"),
    SHARE_NEWS("share_news"),
    SELECT_NEWS_CONTENT("select_news_content"),
    SELECT_SOCIAL_LINK("select_social_link"),
    SELECT_SHOW_CONTENT("select_show_content"),
    ALARM_SET("alarm_set"),
    CAR_DASHBOARD_UNIT("car_dashboard_unit")
}
