/*
 * Converts an EmojiSticker to and from a JSON object with one key, "stickers", which holds its
 * emoji list. The array goes to a List<Emoji> adapter obtained from Moshi, and that adapter uses
 * whatever adapter Moshi supplies for each Emoji. Unknown keys are skipped, and the object is
 * built only after it closes.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmojiStickerJsonAdapter(moshi: Moshi) : JsonAdapter<EmojiSticker>() {
    override fun toString() = "GeneratedJsonAdapter(EmojiSticker)"
    
    private val options: JsonReader.Options = JsonReader.Options.of("stickers")
    
    private val listOfEmojiAdapter: JsonAdapter<List<Emoji>> = moshi.adapter(Types.newParameterizedType(List::class.java, Emoji::class.java), emptySet(), "emojis")
    
    public override fun fromJson(reader: JsonReader): EmojiSticker {
        var emojis: List<Emoji>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> emojis = listOfEmojiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emojis",
                        "stickers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "stickers" key throws a missing-property error here. An explicit null throws
        // earlier, inside the loop. An empty array gives an empty list.
        return EmojiSticker(
                emojis = emojis ?: throw Util.missingProperty("emojis", "stickers", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter, value_: EmojiSticker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stickers")
        listOfEmojiAdapter.toJson(writer, value_.emojis)
        writer.endObject()
    }
}
