package com.taltenor.vanilla.radioapp.viewmodel

/**
 * The snooze choices of the alarm, in minutes; 0 is Off.
 */
enum class SnoozeEnum(val value: Int) {
    Snooze0(0),
    Snooze5(5),
    Snooze10(10),
    Snooze15(15),
    Snooze20(20)
}
