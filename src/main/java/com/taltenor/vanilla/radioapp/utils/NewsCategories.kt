/*
 * Two built-in news categories, each with a negative string id and a display name.
 */
package com.taltenor.vanilla.radioapp.utils

enum class NewsCategories(val categoryId: String, val categoryName: String){
    BREAKING("-1", "Breaking News"),
    ALERT("-2", "Alert")
}
