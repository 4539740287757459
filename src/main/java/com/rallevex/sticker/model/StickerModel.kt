/*
 * Describes one sticker image and derives path strings from its fields. dir is transient, so JSON
 * reading leaves it at its empty default.
 */
package com.rallevex.sticker.model

import android.text.TextUtils
import com.squareup.moshi.JsonClass
import java.io.File
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class StickerModel(
    @field:Transient var dir: String = "",
    var imageFileName: String = "",
    var isPreview: Boolean = false,
    var signatureUrl: String = "",
    val emojis: List<String> = emptyList()
) {
    val customUrl: String get() {
        return dir + File.separatorChar + imageFileName
    }

    val url: String get() {
        if (signatureUrl.isNotEmpty()) {
            return signatureUrl
        } else if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(imageFileName)) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("oss://")
            stringBuilder.append(dir)
            stringBuilder.append(File.separatorChar)
            stringBuilder.append(imageFileName)
            return stringBuilder.toString()
        }
        return ""
    }
}
