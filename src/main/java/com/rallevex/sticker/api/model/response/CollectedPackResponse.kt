/*
 * Holds a count and a table of collected packs, and turns that table into StickerPackageModel
 * objects. Because packs is a getter without a cache, the conversion is redone each time it is
 * read.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectedPackResponse(
        @Json(name = "count") val count: Int,
        @Json(name = "packs") val fakePacks: List<List<Any>>) {
    // The first row holds the property names, every following row one pack's values
    val packs: List<StickerPackageModel>
        get() {
            // A zero count returns before fakePacks[0] is touched.
            if (count == 0) return emptyList()
            val list = mutableListOf<StickerPackageModel>()
            val firstList = fakePacks[0]

            // Starts at 1 to skip the header row; for example, three rows produce two models.
            for (j in 1 until fakePacks.size) {
                val model = StickerPackageModel()
                val secondList = fakePacks[j]

                // Each header name picks the model property that receives the same column of the
                // current row, and names not listed are ignored. sticker_num goes through Double
                // because Moshi decodes JSON numbers in an untyped list as Double, so 12 arrives
                // as 12.0 and toInt() gives 12.
                firstList.forEachIndexed { index, propName ->
                    when (propName as String) {
                        "identifier" -> model.identifier = secondList[index] as String
                        "author" -> model.publisher = secondList[index] as String
                        "bucket" -> model.bucket = secondList[index] as String
                        "region" -> model.region = secondList[index] as String
                        "preview" -> model.preview = secondList[index] as String
                        "user_id" -> model.userId = secondList[index] as String
                        "url" -> model.packUrl = secondList[index] as String
                        "code" -> model.code = secondList[index] as String
                        "name" -> model.name = secondList[index] as String
                        "sticker_num" -> model.stickerNum = (secondList[index] as Double).toInt()
                    }
                }

                // Models keep the row order of the table.
                list += model
            }
            return list
        }
}
