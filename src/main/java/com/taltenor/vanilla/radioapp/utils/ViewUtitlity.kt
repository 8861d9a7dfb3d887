package com.taltenor.vanilla.radioapp.utils

fun getSecureUrl(url: String): String {
    return url.replace("http://", "https://")
}
