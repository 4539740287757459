/*
 * Response envelope pairing a status code and message with a payload.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<out T>(val code: Int, val msg: String, val data: T)
