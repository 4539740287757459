/*
 * Holds one sticker pack's metadata, which arrives from JSON through a Moshi-generated adapter and
 * then feeds list diffing, image path building and Android parcelling. Fields marked @Transient
 * are left out of JSON and keep their defaults. Parcelling writes and reads every property by
 * position, so the order in writeToParcel and in CREATOR must stay in step with the constructor's
 * parameter order.
 */
package com.rallevex.sticker.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ui.list.Diffable

@JsonClass(generateAdapter = true)
data class StickerPackageModel(
        @Json(name = "name")
        var name: String = "",
        @Json(name = "author")
        var publisher: String = "",
        @Json(name = "preview")
        var preview: String = "preview.webp",
        @Json(name = "sticker_num")
        var stickerNum: Int = 0,
        @Json(name = "code")
        var code: String = "",
        @Json(name = "url")
        var packUrl: String = "",
        @Json(name = "bucket")
        var bucket: String = "",
        @Json(name = "region")
        var region: String = "",
        @Json(name = "identifier")
        var identifier: String = "",
        @Json(name = "user_id")
        var userId: String = "",
        @Json(name = "hot")
        var hot: Int = 0,
        @Json(name = "collect_times")
        var collectTimes: Int = 0,
        @Json(name = "show_times")
        var showTimes: Int = 0,
        var telegramUrl: String = "",
        var avatarWay: String = "",
        var avatarPart: String = "",
        var avatarBucket: String = "",
        var avatarRegion: String = "",
        var searchAble: Boolean = false,
        @Transient var tray: String = "tray.webp",
        @Transient var tagID: Int = -1,
        @Transient var recommending: Boolean = false,
        @Transient var tagName: String = "",
        var custom: Boolean = false,
        var pending: Boolean = false

) : Diffable, Parcelable {
    /**
     * Items count as the same when their code matches, even if every other field differs. Passing
     * a Diffable that is not a StickerPackageModel throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return (oldItem as StickerPackageModel).code == (newItem as StickerPackageModel).code
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Data-class equality compares every constructor property, including local flags such as
        // pending and tagID, so changing any of them counts as a content change.
        return (oldItem as StickerPackageModel) == (newItem as StickerPackageModel)
    }

    val glideUrl
        get() = """oss://$region/$bucket/$userId/$code/$preview"""

    /**
     * The file name is always the fixed 0.png under the avatar way and part folders.
     */
    val glideAvatar
        get() = """oss://$avatarRegion/$avatarBucket/$avatarWay/$avatarPart/0.png"""

    // A preview name starting with a digit means the pack has no dedicated preview image
    fun hasPreview(): Boolean {
        // Indexing the first character assumes preview is not blank. "1.webp" gives false, and the
        // default "preview.webp" gives true.
        return !preview.trim()[0].isDigit()
    }

    /**
     * This is the glideUrl path without the scheme and file name, for example "r1/b/u/c".
     */
    val stickerPrefix: String
        get() = "$region/$bucket/$userId/$code"

    /**
     * Booleans are written as 1 or 0 ints and read back with != 0. Adding a field means adding it
     * at the same position here and in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(publisher)
        out.writeString(preview)
        out.writeInt(stickerNum)
        out.writeString(code)
        out.writeString(packUrl)
        out.writeString(bucket)
        out.writeString(region)
        out.writeString(identifier)
        out.writeString(userId)
        out.writeInt(hot)
        out.writeInt(collectTimes)
        out.writeInt(showTimes)
        out.writeString(telegramUrl)
        out.writeString(avatarWay)
        out.writeString(avatarPart)
        out.writeString(avatarBucket)
        out.writeString(avatarRegion)
        out.writeInt(if (searchAble) 1 else 0)
        out.writeString(tray)
        out.writeInt(tagID)
        out.writeInt(if (recommending) 1 else 0)
        out.writeString(tagName)
        out.writeInt(if (custom) 1 else 0)
        out.writeInt(if (pending) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPackageModel> = object : Parcelable.Creator<StickerPackageModel> {
            override fun createFromParcel(parcel: Parcel): StickerPackageModel {
                // Values are passed positionally, so each read must match the constructor
                // parameter at that position. The !! never fails for data written by
                // writeToParcel, because every String property is non-null.
                return StickerPackageModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            // Parcel calls this to allocate typed arrays when unparcelling lists of packs.
            override fun newArray(size: Int): Array<StickerPackageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
