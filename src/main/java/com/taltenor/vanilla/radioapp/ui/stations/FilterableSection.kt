package com.taltenor.vanilla.radioapp.ui.stations

/**
 * A section whose items can be narrowed to those matching the search query.
 */
interface FilterableSection {
    fun filter(query: String)
}
