package com.rallevex.sticker.ui

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Moshi
import dagger.hilt.EntryPoints
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * use [insert] to register a sticker pack, or to bump the image data version of a registered one.
 * use [openFile] to return one file descriptor for sticker image file
 * and tray file.
 */
class StickerContentProvider : ContentProvider() {

    interface MoshiProvider {
        fun getMoshi(): Moshi
    }

    companion object {
        // aligns to the sticker provider authority
        val CONTENT_URI: Uri =
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.rallevex.sticker.stickercontentprovider")
                .build()
    }

    private val packIdentifierColumn = "sticker_pack_identifier"
    private val packNameColumn = "sticker_pack_name"
    private val packPublisherColumn = "sticker_pack_publisher"
    private val packIconColumn = "sticker_pack_icon"
    private val playStoreLinkColumn = "android_play_store_link"
    private val iosDownloadLinkColumn = "ios_app_download_link"
    private val publisherEmailColumn = "sticker_pack_publisher_email"
    private val publisherWebsiteColumn = "sticker_pack_publisher_website"
    private val privacyPolicyWebsiteColumn = "sticker_pack_privacy_policy_website"
    private val licenseAgreementWebsiteColumn = "sticker_pack_license_agreement_website"
    private val imageDataVersionColumn = "image_data_version"
    private val whatsappWillNotCacheColumn = "whatsapp_will_not_cache_stickers"
    private val stickerFileNameColumn = "sticker_file_name"
    private val stickerEmojiColumn = "sticker_emoji"

    private val stickersPath = "stickers"
    private val metadataPath = "metadata"

    private val assetPath = "stickers_asset"

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    private val metadataMatchCode = 1
    private val metadataItemMatchCode = 2
    private val stickersMatchCode = 3
    private val stickerFileMatchCode = 4
    private val trayFileMatchCode = 5

    lateinit var moshi: Moshi

    private val packDetails = CopyOnWriteArrayList<StickerPackDetail>()

    override fun onCreate(): Boolean {
        val authority = "com.rallevex.sticker.stickercontentprovider"
        if (!authority.contains(context!!.packageName)) {
            throw IllegalStateException("your authority ($authority) for the content provider should start with your package name: ${context!!.packageName}")
        }
        uriMatcher.addURI(authority, metadataPath, metadataMatchCode)
        uriMatcher.addURI(authority, "$metadataPath/*", metadataItemMatchCode)
        uriMatcher.addURI(authority, "$stickersPath/*", stickersMatchCode)

        moshi = EntryPoints.get(context!!.applicationContext, MoshiProvider::class.java).getMoshi()
        return true
    }

    /**
     * @param uri one of the three URIs passed by the caller. The returned file descriptor has to be for the provided URI
     * @param mode Access mode for the file. May be "r" for read-only access, "rw" for read and write access, or "rwt" for
     * read and write access that truncates any existing file.
     *
     * @return a ParcelFileDescriptor - an OS object that is the gateway to a file descriptor which can be used
     * by the external process that called contentProvider.openFile
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        return when (synchronized(uriMatcher) { uriMatcher.match(uri) }) {
            stickerFileMatchCode, trayFileMatchCode -> {
                // uri should be [content://com.rallevex.sticker.stickercontentprovider/stickers_asset/packIdentifier/file_name]
                // take package id and file name from uri
                val fileName = uri.pathSegments.run {
                    require(size == 3) { "path segments should be 3, uri is: $uri" }
                    get(size - 1)
                }
                val packageIdentifier = uri.pathSegments.run {
                    require(size == 3) { "path segments should be 3, uri is: $uri" }
                    get(size - 2)
                }
                require(!TextUtils.isEmpty(packageIdentifier)) { "identifier is empty, uri: $uri" }
                require(!TextUtils.isEmpty(fileName)) { "file name is empty, uri: $uri" }

                packDetails.forEach {
                    if (packageIdentifier == it.packageModel.code) {
                        if (fileName == it.packageModel.tray) {
                            return openPackageFile(uri, fileName, it.packageModel)
                        }
                        it.stickers.forEach { stickerModel ->
                            if (fileName == stickerModel.imageFileName) {
                                if (!fileName.contains("default")) {
                                    return openPackageFile(uri, fileName, it.packageModel)
                                } else if (fileName == stickerModel.imageFileName) {
                                    try {
                                        val customDir = File(context!!.getExternalFilesDir(null), "custom")
                                        val asset = File(customDir, fileName)
                                        if (!isInsideDir(customDir, asset)) {
                                            return null
                                        }
                                        return ParcelFileDescriptor.open(
                                            asset,
                                            ParcelFileDescriptor.MODE_READ_ONLY
                                        )
                                    } catch (e: IOException) {
                                        Log.e(context!!.packageName, "IOException when getting asset file, uri:$uri", e)
                                        return null
                                    }
                                }
                            }
                        }
                    }
                }
                null
            }
            else -> null
        }
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    private fun openPackageFile(uri: Uri, fileName: String, packageModel: StickerPackageModel): ParcelFileDescriptor? {
        return try {
            val baseDir =
                if (!packageModel.custom) File(context!!.getExternalFilesDir(null), "stickers")
                else File(context!!.getExternalFilesDir(null), "custom")
            val file = File(baseDir, packageModel.code)
            val target = File(file, fileName)
            if (!isInsideDir(baseDir, target)) {
                return null
            }
            return ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: IOException) {
            Log.e(context!!.packageName, "IOException when getting asset file, uri:$uri", e)
            null
        }
    }

    private fun getPackCounter(code: String): Int {
        val sharedPreferences = context!!.getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
        return sharedPreferences.getInt(code, 1)
    }

    private fun buildPackCursor(uri: Uri, packs: List<StickerPackDetail?>): Cursor {
        val cursor =
            MatrixCursor(
                arrayOf(
                    packIdentifierColumn, packNameColumn, packPublisherColumn, packIconColumn,
                    playStoreLinkColumn, iosDownloadLinkColumn,
                    publisherEmailColumn, publisherWebsiteColumn,
                    privacyPolicyWebsiteColumn, licenseAgreementWebsiteColumn,
                    imageDataVersionColumn, whatsappWillNotCacheColumn
                )
            )
        packs.forEach {
            if (it == null) {
                return@forEach
            }
            cursor.newRow().apply {
                add(it.packageModel.code)
                add(it.packageModel.name)
                add(it.packageModel.publisher)
                add(it.packageModel.tray)
                val playStoreLink = "https://play.google.com/store/apps/details?id=com.rallevex.sticker"
                add(playStoreLink)
                add("")
                add("")
                add("")
                add("")
                add("")
                add(getPackCounter(it.packageModel.code))
                add(0)
            }
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /**
     * @param uri
     * @param projection list of columns to put into the cursor. If {@code null} all columns are included.
     * @param selection A selection criteria to apply when filtering rows. If {@code null} then all rows are included.
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values from selectionArgs,
     * in order that they appear in the selection. The values will be bound as Strings.
     * @param sortOrder How the rows in the cursor should be sorted. If {@code null} then the provider is free to define the
     * sort order.
     * @return a Cursor or {@code null}.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return when (synchronized(uriMatcher) { uriMatcher.match(uri) }) {
            metadataMatchCode ->
                buildPackCursor(uri, packDetails)
            metadataItemMatchCode -> {
                // content://com.rallevex.sticker.stickercontentprovider/metadata/packIdentifier
                val lastPathSegment = uri.lastPathSegment
                packDetails.forEach {
                    if (lastPathSegment == it.packageModel.code) {
                        return buildPackCursor(
                            uri,
                            packs = listOf(it)
                        )
                    }
                }
                buildPackCursor(uri, ArrayList())
            }

            stickersMatchCode -> {
                // content://com.rallevex.sticker.stickercontentprovider/stickers/packIdentifier
                val lastPathSegment = uri.lastPathSegment
                val matrixCursor = MatrixCursor(arrayOf(stickerFileNameColumn, stickerEmojiColumn))
                packDetails.forEach {
                    if (lastPathSegment == it.packageModel.code) {
                        it.stickers.forEach { stickerModel ->
                            matrixCursor.addRow(arrayOf(stickerModel.imageFileName, TextUtils.join(",", listOf("😆", "😂"))))
                        }
                    }
                }
                matrixCursor.setNotificationUri(context!!.contentResolver, uri)
                matrixCursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * Insert a sticker pack given as JSON, or bump its counter if it is already registered
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val packDetailJsonAdapter = moshi.adapter(StickerPackDetail::class.java)
        val packDetail =
            packDetailJsonAdapter.fromJson(values!!["insert"] as String)
        packDetail?.let { synchronized(uriMatcher) {
            val index = packDetails.indexOf(packDetail)
            if (index != -1) {
                // update counter
                context?.getSharedPreferences("sticker_config", Context.MODE_PRIVATE)?.apply {
                    edit().apply {
                        putInt(packDetail.packageModel.code, getPackCounter(packDetail.packageModel.code) + 1)
                        apply()
                    }
                }
            } else {
                packDetails.add(packDetail)
                uriMatcher.addURI(
                    "com.rallevex.sticker.stickercontentprovider",
                    "$assetPath/${packDetail.packageModel.code}/${packDetail.packageModel.tray}", trayFileMatchCode
                )
                packDetail.stickers.forEach { s ->
                    uriMatcher.addURI(
                        "com.rallevex.sticker.stickercontentprovider",
                        "$assetPath/${packDetail.packageModel.code}/${s.imageFileName}",
                        stickerFileMatchCode
                    )
                }
            }
        } }
        return null
    }

    override fun getType(uri: Uri): String? {
        return when (synchronized(uriMatcher) { uriMatcher.match(uri) }) {
            // {@code CONTENT_TYPE}: return a list of rows
            metadataMatchCode ->
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + "com.rallevex.sticker.stickercontentprovider" + "." + metadataPath
            // {@code CONTENT_ITEM_TYPE}: return a single row
            metadataItemMatchCode ->
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + "com.rallevex.sticker.stickercontentprovider" + "." + metadataPath
            stickersMatchCode ->
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + "com.rallevex.sticker.stickercontentprovider" + "." + stickersPath
            stickerFileMatchCode ->
                "image/webp"
            trayFileMatchCode ->
                "image/webp"
            else ->
                throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("unsupport delete")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("unsupport update")
    }
}
