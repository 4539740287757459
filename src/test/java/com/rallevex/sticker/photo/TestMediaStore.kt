package com.rallevex.sticker.photo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.PhotoEditFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MediaStore's images table for the tests: rows in SQLite, each row's file in a temp folder. */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val dir = File(System.getProperty("java.io.tmpdir"), "media-${System.nanoTime()}").apply { mkdirs() }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("create table images(_id integer primary key, _display_name text, mime_type text, " +
            "_size integer default 1, bucket_id integer, bucket_display_name text, date_added integer, " +
            "datetaken integer, relative_path text, _data text)")
        return true
    }

    /** Images only: thumbnails (which Glide asks for first) are not kept. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if ("thumbnails" in uri.pathSegments) MatrixCursor(projection) else db.query("images", projection, selection, args, null, null, sort)

    /** Ids are never reused, not even across tests: Glide keeps decoded images by URI. */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, ContentValues(values).apply { put("_id", nextId++) }))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    fun count() = db.compileStatement("select count(*) from images where mime_type != 'image/gif'").simpleQueryForLong().toInt()

    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /** A row with a [color] PNG of 200×300 as its file. */
    fun add(bucket: Long, album: String, added: Long, mime: String = "image/png", color: Int = 0xFF3366CC.toInt()): Uri {
        val uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("mime_type", mime); put("bucket_id", bucket); put("bucket_display_name", album)
            put("date_added", added); put("datetaken", added)
        })
        File(dir, uri.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return uri
    }

    companion object {
        private var nextId = 1L

        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}

/** Runs posted work until [what] holds (work on Dispatchers.Default runs on real threads). */
fun waitFor(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    shadowOf(Looper.getMainLooper()).idle()
    while (!what()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun openPicker(intent: Intent): PhotoActivity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

/** The editor the picker opened, once its canvas holds the picked photo. */
fun PhotoActivity.editorWithPhoto(): PhotoEditFragment {
    var editor: PhotoEditFragment? = null
    waitFor {
        editor = supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as? PhotoEditFragment
        editor?.run { runCatching { binding.cutoutLayout.sourceBitmap }.isSuccess } == true
    }
    return editor!!
}

fun PhotoActivity.rows(count: Int): RecyclerView {
    waitFor { findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == count }
    return findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
}

/** Opens the picker as the app does ([intent]: the caller's extras) and picks the newest of [media]'s images. */
fun pickPhoto(media: TestMediaStore, intent: Intent): PhotoEditFragment = openPicker(intent).run {
    rows(media.count()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    editorWithPhoto()
}
