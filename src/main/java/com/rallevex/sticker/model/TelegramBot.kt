package com.rallevex.sticker.model

import app.annotations.ColumnKey

/**
 * One bot of the Telegram parameter: its Bot API token and its name (sticker set names end in "_by_<name>").
 */
data class TelegramBot(
    @field:ColumnKey(key = "token")
    val token: String? = null,
    @field:ColumnKey(key = "name")
    val name: String? = null
)
