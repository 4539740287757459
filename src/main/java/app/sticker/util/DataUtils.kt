package app.sticker.util

import android.content.Context
import app.ads.util.LocaleUtils
import com.rallevex.sticker.api.model.SubmittedPack
import com.rallevex.sticker.api.model.response.ArtistResponse
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.data.userProfile.UserProfile
import com.rallevex.sticker.model.Artist
import com.rallevex.sticker.model.StickerPackageModel
import java.util.Locale
import java.util.UUID

/**
 * Upper-case region of the locale, e.g. "US"; the request bodies lower-case it.
 */
fun getCountry(context: Context): String = with(LocaleUtils) { context.countryCodeOfLocale }

/**
 * Language of the locale, e.g. "en", "zh-Hans".
 */
fun getLanguage(context: Context): String = with(LocaleUtils) { context.languageCodeOfLocale }

/**
 * This install's user id ("sticker_config"/"userId"): an upper-case random UUID made on first use, renewed when
 * the account is deleted. Packs made here carry it.
 */
fun getUserId(context: Context): String {
    val prefs = context.getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
    return prefs.getString("userId", null) ?: UUID.randomUUID().toString().uppercase(Locale.ROOT).also {
        prefs.edit().putString("userId", it).apply()
    }
}

/**
 * Token of the logged-in user ("user"/"token"); empty when nobody is logged in.
 */
fun getUserToken(context: Context): String =
    context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "")!!

fun StickerPackageModel.toStickerPack(): StickerPack = StickerPack(
    userID = userId, code = code, identifier = identifier, tagID = tagID, name = name, author = publisher,
    preview = preview, baseUrl = packUrl, stickerNum = stickerNum, bucket = bucket, region = region, hot = hot,
    collectTimes = collectTimes, customed = custom, pending = pending, telegramUrl = telegramUrl
)

fun StickerPack.toStickerPackageModel(): StickerPackageModel = StickerPackageModel(
    name = name, publisher = author, preview = preview, stickerNum = stickerNum, code = code, packUrl = baseUrl,
    bucket = bucket, region = region, identifier = identifier, userId = userID, hot = hot, collectTimes = collectTimes,
    telegramUrl = telegramUrl, tagID = tagID, custom = customed, pending = pending
)

/**
 * A submitted pack is searchable once its search_status is 1.
 */
fun SubmittedPack.toStickerPackageModel(): StickerPackageModel = StickerPackageModel(
    name = name, publisher = publisher, preview = preview, stickerNum = stickerNum, code = code, bucket = bucket,
    region = region, identifier = identifier, userId = userId, hot = hot, searchAble = searchStatus == 1,
    tagID = tagID
)

fun UserProfile.toArtist(): Artist = Artist(
    userName, signature, avatar, avatarWay, avatarPart, avatarBucket, avatarRegion, instagram, facebook,
    viewTimes, collectTimes, stickerNums, lastModifyTime = lastModifyTime
)

fun ArtistResponse.toArtist(): Artist = Artist(
    userName, signature, avatar, avatarWay, avatarPart, avatarBucket, avatarRegion, instagram, facebook,
    viewTimes, collectTimes, stickerNum
)

fun ArtistResponse.toUserProfile(): UserProfile = UserProfile(
    userName, signature, avatar, avatarWay, avatarPart, avatarBucket, avatarRegion, instagram, facebook,
    viewTimes, collectTimes, stickerNum, 0L
)
