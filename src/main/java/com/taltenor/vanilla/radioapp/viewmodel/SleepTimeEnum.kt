package com.taltenor.vanilla.radioapp.viewmodel

/**
 * The sleep timer choices, in minutes.
 */
enum class SleepTimeEnum(val value: Int) {
    Sleep15(15),
    Sleep30(30),
    Sleep60(60)
}
