/*
 * Stream list helpers that extract ids in order and sort by name in place.
 */
package com.taltenor.vanilla.radioapp.utils

import com.taltenor.vanilla.radioapp.vo.AppSettings
import java.util.Collections

fun List<AppSettings.Streams>.getColumn(): ArrayList<String> {
    val list: ArrayList<String> = ArrayList()
    for (stream in this) {
        list.add(stream.id!!)
    }
    return list
}
/**
 * Collections.sort reorders the receiver itself by case-sensitive String.compareTo and returns
 * that same list.
 */
fun List<AppSettings.Streams>.stationsSortByName(): List<AppSettings.Streams>{
    Collections.sort(this, Comparator { stream1, stream2 ->
        stream1.name!!.compareTo(stream2.name!!)
    })
    return this
}
