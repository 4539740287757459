/*
 * Backs a sticker detail screen: it builds cold flows that prepare a pack for export, saves single
 * stickers to the shared picture gallery, shares a sticker image or a pack link through the system
 * chooser or a chosen app, and uploads images through the Telegram Bot API. Custom stickers are
 * told apart from downloaded ones in every branch by checking whether their directory lies under
 * the app's external "custom" folder. Failures reach the UI in one of three ways: `toastMessage`
 * events, a false emission from the flows, or `postStatus`. Work that blocks, such as Glide
 * `submit().get()` or OkHttp `execute()`, runs only where the caller or a launched coroutine keeps
 * it off the main thread.
 */
package app.sticker.detail

import app.config.ServerSetting
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sticker.background.ProgressViewModel
import com.bumptech.glide.Glide
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.FileInputStream
import ui.list.Event

/**
 * View model that shares `ProgressViewModel`'s status reporting; it keeps no mutable state of its
 * own apart from `toastMessage`.
 */
open class StickerDetailViewModel(application: Application) : ProgressViewModel(application) {
    /**
     * Carries the display name of an app or service that could not be used, wrapped in `Event`. It
     * is set through `value`, so every method that writes it (`isAppEnabled` and the four
     * `shareTo*` methods) must be called on the main thread.
     */
    val toastMessage = MutableLiveData<Event<String>>()

    /**
     * In debuggable builds, logs request and response headers only, so multipart image bodies are
     * not dumped to the log. Other builds log nothing.
     */
    val httpClient =
        OkHttpClient.Builder().also { client ->
            HttpLoggingInterceptor()
                .apply {
                    // Infix `and` binds tighter than `!=`, so this tests `(flags and
                    // FLAG_DEBUGGABLE) != 0`, which is true only for debuggable builds.
                    level = if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                        HttpLoggingInterceptor.Level.HEADERS
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                }
                .let { client.addInterceptor(it) }
        }.build()

    /**
     * Despite being `suspend`, this only picks a directory and a sticker list and returns a cold
     * flow; no file or network work happens until the flow is collected.
     */
    suspend fun buildPackFlow(
        packTitle: String,
        packSubtitle: String,
        author: String,
        stickerPackage: StickerPackageModel,
        addToWhatsapp: List<StickerModel>
    ) = if (stickerPackage.custom) {
        // For custom packs the caller's `addToWhatsapp` list is ignored and the list is rebuilt
        // from the pack's own sticker count.
        val externalFilesDir = getApplication<App>().getExternalFilesDir(null)
        val customDir = File(externalFilesDir, "custom")
        val stickerDir = File(customDir, stickerPackage.code)
        // Files are named from one: with `stickerNum` = 3 the list holds 1.webp, 2.webp and
        // 3.webp, all under custom/<code>. This branch does not create the directory.
        val customStickers = MutableList(stickerPackage.stickerNum) {
            StickerModel(
                stickerDir.absolutePath,
                "${it + 1}.webp"
            )
        }
        createDownloadFlow(
            stickerPackage.name, stickerDir, customStickers, packTitle, packSubtitle, author, true
        )
    } else {
        val externalFilesDir = getApplication<App>().getExternalFilesDir(null)
        val stickerDir = File(externalFilesDir, "stickers")
        // `mkdir` creates only one level, so "stickers" must exist before the per-pack folder
        // below it can be made, which is why the two checks run in this order.
        if (stickerDir.exists().not()) {
            stickerDir.mkdir()
        }
        val to = File(stickerDir, stickerPackage.code)
        if (to.exists().not()) {
            to.mkdir()
        }
        createDownloadFlow(
            stickerPackage.name,
            to,
            addToWhatsapp,
            packTitle,
            packSubtitle,
            author,
            false
        )
    }

    /**
     * Each collection of the returned flow calls `addStickerToTelegram` again with the same
     * arguments and this view model; nothing runs before collection.
     */
    fun createDownloadFlow(
        packName: String, to: File, addToWhatsapp: List<StickerModel>,
        packTitle: String, packSubtitle: String, author: String, isCustom: Boolean
    ) = flow {
        addStickerToTelegram(
            to, this@StickerDetailViewModel,
            isCustom, addToWhatsapp, author,
            packTitle, packSubtitle, packName
        )
    }

    /**
     * Custom packs are wrapped in a new flow and `addToWhatsapp` is unused; for other packs, the
     * flow returned by `addToWhatsappByNetWork` is handed back unchanged.
     */
    fun loadPackFlow(stickerPackage: StickerPackageModel, addToWhatsapp: List<StickerModel>) =
        if (stickerPackage.custom) {
            flow { addToWhatsAppCustom(this@StickerDetailViewModel, stickerPackage) }
        } else {
            addToWhatsappByNetWork(stickerPackage, addToWhatsapp)
        }

    /**
     * Returns true only when the package is installed and enabled. A missing package is caught and
     * treated as disabled, and in both failing cases `name` is posted to `toastMessage`.
     */
    fun isAppEnabled(name: String, packageName: String): Boolean {
        val enabled = try {
            val packageManager: PackageManager = getApplication<Application>().packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (enabled.not()) {
            toastMessage.value = Event(name)
        }
        return enabled
    }

    /**
     * Read once, when the view model is constructed; it is true only when the app's
     * `shareButtonInterval` is exactly 0. The cast throws if the application is not `App`.
     */
    val noShareInterval = (application as App).adParameter.shareButtonInterval == 0

    /**
     * Emits one Boolean: true after the image is copied into MediaStore, false if any step throws,
     * including a null insert URI hitting `!!`. Glide's `get()` blocks, so the flow must be
     * collected off the main thread.
     */
    fun downloadStickerFlow(stickerModel: StickerModel, packName: String) = flow {
        try {
            val customDir = File(getApplication<App>().getExternalFilesDir(null), "custom")
            // A sticker counts as custom when its directory path contains the custom folder's
            // absolute path. Custom stickers are read from `customUrl`, while the others are
            // fetched by Glide into a cached file.
            val source = if (stickerModel.dir.contains(customDir.absolutePath).not()) {
                Glide.with(getApplication<App>()).asFile().load(stickerModel.url)
                    .submit()
                    .get()
            } else {
                File(stickerModel.customUrl)
            }
            val contentValues = ContentValues()
            // The display name is the pack name plus the file name without its last five
            // characters: pack "cats" with "3.webp" gives "cats_3". A file name shorter than five
            // characters makes `substring` throw, and the flow then emits false.
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,
                "${packName}_${stickerModel.imageFileName.substring(0, stickerModel.imageFileName.length - 5)}"
            )
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/webp")
            // From Android Q on, MediaStore places the file under Pictures/sticker through
            // RELATIVE_PATH. Older versions need an explicit absolute path in DATA, which
            // `getSaveFilePath` makes unique.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/sticker"
                )
            } else {
                contentValues.put(MediaStore.Images.Media.DATA, getSaveFilePath(stickerModel))
            }
            val uri = getApplication<App>().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            getApplication<App>().contentResolver.openOutputStream(uri!!)?.use { outputStream ->
                FileInputStream(source).use { it.copyTo(outputStream) }
            }
            emit(true)
        } catch (e: Exception) {
            emit(false)
        }
    }

    /**
     * Probes `name.webp`, then `name_1.webp`, `name_2.webp` and so on until a free name is found.
     * If 3.webp and 3_1.webp already exist, the result ends in 3_2.webp. The same five-character
     * suffix strip applies here.
     */
    fun getSaveFilePath(stickerModel: StickerModel): String {
        val saveDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "sticker"
        )
        // `mkdir` only makes the last level, so this relies on the public Pictures directory
        // already existing.
        if (saveDir.exists().not()) {
            saveDir.mkdir()
        }
        val name = stickerModel.imageFileName.substring(0, stickerModel.imageFileName.length - 5)
        var saveFile = File(saveDir, "${name}.webp")
        var i = 1
        while (saveFile.exists()) {
            saveFile = File(saveDir, "${name}_${i}.webp")
            i++
        }
        return saveFile.absolutePath
    }

    fun getPackShareUrl(stickerPackage: StickerPackageModel): String {
        // A non-empty `packUrl` wins; otherwise a fixed link is built from the pack `code`.
        return if (stickerPackage.packUrl.isNotEmpty()) {
            stickerPackage.packUrl
        } else {
            "https://stickers.sticker-share.example/s/${stickerPackage.code}"
        }
    }

    /**
     * Runs on `Dispatchers.Default` because of Glide's blocking `get()` and the file writes, then
     * switches to the main dispatcher only to start the chooser.
     */
    fun shareSticker(stickerModel: StickerModel) {
        viewModelScope.launch(Dispatchers.Default) {
            val customDir = File(getApplication<App>().getExternalFilesDir(null), "custom")
            // Custom stickers are shared straight from their stored file. This branch has no try,
            // so an exception thrown from `getUriForFile` or `startActivity` is not caught here.
            if (stickerModel.dir.contains(customDir.absolutePath)) {
                // The authority must match a FileProvider declared for this app, and the file must
                // lie in one of its configured paths, or `getUriForFile` throws.
                val photoURI = FileProvider.getUriForFile(
                    getApplication(),
                    "com.rallevex.sticker.fileProvider",
                    File(stickerModel.customUrl)
                )
                val share = Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/webp"
                    putExtra(Intent.EXTRA_STREAM, photoURI)
                    // Lets the receiving app read the content URI without needing storage
                    // permission of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }, "Share")
                // Needed because the chooser is started from the application context, which has no
                // task of its own.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                withContext(Dispatchers.Main.immediate) {
                    getApplication<App>().startActivity(share)
                }
            } else {
                try {
                    // Non-custom stickers are decoded to a Bitmap and re-encoded as WEBP at
                    // quality 100 into a file under temp/. The file name is the current epoch
                    // millis, so each share writes a new file.
                    val source = Glide.with(getApplication<App>()).asBitmap().load(stickerModel.url)
                        .submit()
                        .get()
                    val tempDir = File(getApplication<App>().getExternalFilesDir(null), "temp")
                    if (tempDir.exists().not()) {
                        tempDir.mkdir()
                    }
                    val file = File(tempDir, "${System.currentTimeMillis()}.webp")
                    file.outputStream().use {
                        source.compress(Bitmap.CompressFormat.WEBP, 100, it)
                    }
                    val photoURI = FileProvider.getUriForFile(
                        getApplication(),
                        "com.rallevex.sticker.fileProvider",
                        file
                    )
                    val share = Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/webp"
                        putExtra(Intent.EXTRA_STREAM, photoURI)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }, "Share")
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    withContext(Dispatchers.Main.immediate) {
                        getApplication<App>().startActivity(share)
                    }
                } catch (e: Exception) {
                    // Any failure while loading, writing or sharing is reported through
                    // `postStatus(17)` instead of a toast.
                    postStatus(17)
                }
            }
        }
    }

    /**
     * Shares the link text from `getPackShareUrl` through the system chooser. It checks no app and
     * catches no exception.
     */
    fun sharePackGeneric(stickerPackage: StickerPackageModel) {
        val share = Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getPackShareUrl(stickerPackage))
        }, "Share")
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<App>().startActivity(share)
    }

    /**
     * This method and the next three are identical apart from the target package and the toast
     * label. Each first checks that the package is installed and enabled, then sends the pack link
     * as text/plain directly to that package.
     */
    fun shareToFacebook(stickerPackage: StickerPackageModel) {
        val installed = try {
            getApplication<Application>().packageManager
                .getApplicationInfo("com.facebook.katana", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // Both a missing app and an exception from `startActivity`, such as no matching activity,
        // give false. The exception is logged, and false leads to the toast below.
        val shared = if (installed) {
            try {
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    setPackage("com.facebook.katana")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getPackShareUrl(stickerPackage))
                }
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplication<Application>().startActivity(share)
                true
            } catch (e: Exception) {
                Log.e("StickerMaker", "share excpetion " + e.message)
                false
            }
        } else {
            false
        }
        if (shared.not()) {
            toastMessage.value = Event("Facebook")
        }
    }

    /**
     * Same flow as `shareToFacebook`, targeting the Snapchat package and posting "Snapchat" on
     * failure.
     */
    fun shareToSnapchat(stickerPackage: StickerPackageModel) {
        val installed = try {
            getApplication<Application>().packageManager
                .getApplicationInfo("com.snapchat.android", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val shared = if (installed) {
            try {
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    setPackage("com.snapchat.android")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getPackShareUrl(stickerPackage))
                }
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplication<Application>().startActivity(share)
                true
            } catch (e: Exception) {
                Log.e("StickerMaker", "share excpetion " + e.message)
                false
            }
        } else {
            false
        }
        if (shared.not()) {
            toastMessage.value = Event("Snapchat")
        }
    }

    /**
     * Same flow as `shareToFacebook`, targeting the Telegram package and posting "Telegram" on
     * failure.
     */
    fun shareToTelegram(stickerPackage: StickerPackageModel) {
        val installed = try {
            getApplication<Application>().packageManager
                .getApplicationInfo("org.telegram.messenger", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val shared = if (installed) {
            try {
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    setPackage("org.telegram.messenger")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getPackShareUrl(stickerPackage))
                }
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplication<Application>().startActivity(share)
                true
            } catch (e: Exception) {
                Log.e("StickerMaker", "share excpetion " + e.message)
                false
            }
        } else {
            false
        }
        if (shared.not()) {
            toastMessage.value = Event("Telegram")
        }
    }

    /**
     * Same flow as `shareToFacebook`, targeting the Twitter package and posting "Twitter" on
     * failure.
     */
    fun shareToTwitter(stickerPackage: StickerPackageModel) {
        val installed = try {
            getApplication<Application>().packageManager
                .getApplicationInfo("com.twitter.android", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val shared = if (installed) {
            try {
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    setPackage("com.twitter.android")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getPackShareUrl(stickerPackage))
                }
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplication<Application>().startActivity(share)
                true
            } catch (e: Exception) {
                Log.e("StickerMaker", "share excpetion " + e.message)
                false
            }
        } else {
            false
        }
        if (shared.not()) {
            toastMessage.value = Event("Twitter")
        }
    }

    /**
     * Blocking Bot API uploads. Both use `execute()` on the given client, so they must be called
     * off the main thread, and the `model` argument is not read.
     */
    companion object {
        // Request failures are rethrown to the caller
        fun createStickerSet(
            model: StickerDetailViewModel, userId: String, botToken: String,
            name: String, title: String, imageFile: File, httpClient: OkHttpClient
        ) = runCatching {
            // The WEBP file is streamed as the multipart "png_sticker" part, next to the user_id,
            // name, title and emojis form fields of the createNewStickerSet call.
            val imageBody = imageFile.asRequestBody("image/webp".toMediaType())
            httpClient.newCall(
                Request.Builder().url(ServerSetting.resolve("https://api.telegram.org/bot$botToken/createNewStickerSet"))
                    .post(
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("user_id", userId)
                            .addFormDataPart("name", name)
                            .addFormDataPart("title", title)
                            .addFormDataPart("emojis", "\uD83D\uDE0A")
                            .addFormDataPart("png_sticker", imageFile.name, imageBody).build()
                    )
                    .build()
            )
                .execute().close()
            // Returning true means only that a response came back. Its HTTP status and body are
            // not read, and `close()` just releases the connection.
            true
        }.getOrThrow()

        // Request failures are rethrown to the caller
        fun addStickerToSet(
            model: StickerDetailViewModel, userId: String, botToken: String,
            name: String, imageFile: File, httpClient: OkHttpClient
        ) = runCatching {
            // Same multipart layout as `createStickerSet` but without a title, because this call
            // adds one sticker to an existing set named `name`.
            val imageBody = imageFile.asRequestBody("image/webp".toMediaType())
            httpClient.newCall(
                Request.Builder().url(ServerSetting.resolve("https://api.telegram.org/bot$botToken/addStickerToSet"))
                    .post(
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("user_id", userId)
                            .addFormDataPart("name", name)
                            .addFormDataPart("emojis", "\uD83D\uDE0A")
                            .addFormDataPart("png_sticker", imageFile.name, imageBody).build()
                    )
                    .build()
            ).execute().close()
            // As in `createStickerSet`, true only means a response was received and closed; a
            // non-success HTTP status still returns true.
            true
        }.getOrThrow()
    }
}
