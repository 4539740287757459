/*
 * Holds an artist's profile text, social handles, counters and avatar storage parts, and carries
 * them between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * handle the fourteen fields in one fixed order, so the two must change together.
 */
package com.rallevex.sticker.model

import android.os.Parcel
import android.os.Parcelable

data class Artist(
    var userName: String = "",
    var signature: String = "",
    var avatar:String = "",
    var avatarWay:String = "",
    var avatarPart:String = "",
    var avatarBucket:String = "",
    var avatarRegion:String = "",
    var instagram:String = "",
    var facebook:String = "",
    var viewTimes:Int = 0,
    var collectTimes:Int = 0,
    var stickerNums:Int = 0,
    var userID:String = "",
    var lastModifyTime:Long = 0
):Parcelable{

    fun getGlideAvatar():String{
        return "oss://$avatarRegion/$avatarBucket/$avatarWay/$avatarPart/0.png"
    }

    /**
     * The write order is nine Strings, three Ints, userID, then the Long, and it must match the
     * constructor order that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(signature)
        parcel.writeString(avatar)
        parcel.writeString(avatarWay)
        parcel.writeString(avatarPart)
        parcel.writeString(avatarBucket)
        parcel.writeString(avatarRegion)
        parcel.writeString(instagram)
        parcel.writeString(facebook)
        parcel.writeInt(viewTimes)
        parcel.writeInt(collectTimes)
        parcel.writeInt(stickerNums)
        parcel.writeString(userID)
        parcel.writeLong(lastModifyTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            // Reads in write order; the !! holds because every String field is non-null when
            // written.
            return Artist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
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
                parcel.readLong() )
        }

        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}
