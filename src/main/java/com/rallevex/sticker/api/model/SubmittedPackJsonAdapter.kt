/*
 * Converts SubmittedPack objects to and from JSON with Moshi, where several properties use
 * snake_case or different key names. Reading walks the object once: it matches each key against a
 * fixed option list, stores each value in a nullable local, and builds the pack only after the
 * closing brace. Writing emits all thirteen keys in a fixed order. It uses the same three delegate
 * adapters as reading, so both directions share one key mapping.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SubmittedPackJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittedPack>() {
    /**
     * Order matters here. selectName returns the index of the matched key, and each branch in
     * fromJson depends on it: "tag_id" gives 7 and "urls" gives 12. Inserting a key shifts every
     * later branch, so the when cases must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "author",
			"code", "user_id", "bucket", "region", "preview", "tag_id", "identifier",
			"search_status", "sticker_num", "hot", "urls")

    /**
     * One String delegate serves all nine string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The Int delegate handles the four numeric keys: tag_id, search_status, sticker_num and hot.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tagID")

    /**
     * Reads and writes the "urls" array, which fills the stickers property.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
				String::class.java), emptySet(), "stickers")

    override fun toString(): String {
			return "GeneratedJsonAdapter(SubmittedPack)"
	}

    /**
     * A key whose value is JSON null fails at once. A key that never appears fails only after the
     * whole object is read. If a key repeats, the last value wins because it overwrites the local.
     */
    override fun fromJson(reader: JsonReader): SubmittedPack {
			var name: String? = null
			var publisher: String? = null
			var code: String? = null
			var userId: String? = null
			var bucket: String? = null
			var region: String? = null
			var preview: String? = null
			var tagID: Int? = null
			var identifier: String? = null
			var searchStatus: Int? = null
			var stickerNum: Int? = null
			var hot: Int? = null
			var stickers: List<String>? = null
			reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					0 -> {
						name = stringAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("name", "name", reader)
					}
					1 -> {
						publisher = stringAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("publisher", "author", reader)
					}
					2 -> {
						code = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("code", "code", reader)
					}
					3 -> {
						userId = stringAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("userId", "user_id", reader)
					}
					4 -> {
						bucket = stringAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("bucket", "bucket", reader)
					}
					5 -> {
						region = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("region", "region", reader)
					}
					6 -> {
						preview = stringAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("preview", "preview", reader)
					}
					7 -> {
						tagID = intAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("tagID", "tag_id", reader)
					}
					8 -> {
						identifier = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("identifier", "identifier", reader)
					}
					9 -> {
						searchStatus = intAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("searchStatus", "search_status", reader)
					}
					10 -> {
						stickerNum = intAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("stickerNum", "sticker_num", reader)
					}
					11 -> {
						hot = intAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("hot", "hot", reader)
					}
					12 -> {
						stickers = listOfStringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("stickers", "urls", reader)
					}
					-1 -> {
						// Unknown keys are dropped together with their whole value, even a nested
						// object or array. Extra fields therefore never stop parsing.
						reader.skipName()
						reader.skipValue()
					}
				}
			}
			reader.endObject()
			// Every property is required. The first one still null aborts with an error that names
			// both the Kotlin property and the JSON key, for example publisher and "author".
			return SubmittedPack(
					name ?: throw Util.missingProperty("name", "name", reader),
					publisher ?: throw Util.missingProperty("publisher", "author", reader),
					code ?: throw Util.missingProperty("code", "code", reader),
					userId ?: throw Util.missingProperty("userId", "user_id", reader),
					bucket ?: throw Util.missingProperty("bucket", "bucket", reader),
					region ?: throw Util.missingProperty("region", "region", reader),
					preview ?: throw Util.missingProperty("preview", "preview", reader),
					tagID ?: throw Util.missingProperty("tagID", "tag_id", reader),
					identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
					searchStatus ?: throw Util.missingProperty("searchStatus", "search_status",
							reader),
					stickerNum ?: throw Util.missingProperty("stickerNum", "sticker_num", reader),
					hot ?: throw Util.missingProperty("hot", "hot", reader),
					stickers ?: throw Util.missingProperty("stickers", "urls", reader))
		}

    override fun toJson(writer: JsonWriter, value: SubmittedPack?) {
			if (value == null) {
				// Null is refused here rather than written as JSON null; callers needing nullable
				// output must wrap the adapter.
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			writer.beginObject()
			writer.name("name")
			stringAdapter.toJson(writer, value.name)
			// The publisher property is written under the "author" key, mirroring the read side.
			writer.name("author")
			stringAdapter.toJson(writer, value.publisher)
			writer.name("code")
			stringAdapter.toJson(writer, value.code)
			writer.name("user_id")
			stringAdapter.toJson(writer, value.userId)
			writer.name("bucket")
			stringAdapter.toJson(writer, value.bucket)
			writer.name("region")
			stringAdapter.toJson(writer, value.region)
			writer.name("preview")
			stringAdapter.toJson(writer, value.preview)
			writer.name("tag_id")
			intAdapter.toJson(writer, value.tagID)
			writer.name("identifier")
			stringAdapter.toJson(writer, value.identifier)
			writer.name("search_status")
			intAdapter.toJson(writer, value.searchStatus)
			writer.name("sticker_num")
			intAdapter.toJson(writer, value.stickerNum)
			writer.name("hot")
			intAdapter.toJson(writer, value.hot)
			// The stickers list goes out under "urls", matching index 12 on read.
			writer.name("urls")
			listOfStringAdapter.toJson(writer, value.stickers)
			writer.endObject()
		}
}
