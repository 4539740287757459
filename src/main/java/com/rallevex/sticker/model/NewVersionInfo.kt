/*
 * Holds a new version notice with title, content lines and done text, each nullable and tagged
 * with a ColumnKey key.
 */
package com.rallevex.sticker.model

import app.annotations.ColumnKey
import app.annotations.SimpleClassName

data class NewVersionInfo(
    @field:ColumnKey(key = "title")
    val title:String? = null,
    @field:SimpleClassName(clazzSimpleName = "String")
    @field:ColumnKey(key = "content")
    val content:List<String>? = null,
    @field:ColumnKey(key = "done")
    val done:String? = null) {
}
