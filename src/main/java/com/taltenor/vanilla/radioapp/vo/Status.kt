package com.taltenor.vanilla.radioapp.vo

/**
 * Status of a resource that is provided to the UI.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
