/*
 * Banner image and link pair, each field tagged with a ColumnKey key.
 */
package com.rallevex.sticker.model

import app.annotations.ColumnKey

data class BannerItem(
    @field:ColumnKey(key ="src")
    val iamgeUrl:String = "",
    @field:ColumnKey(key = "link")
    val contentUrl:String = ""){
}
