package start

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
import org.robolectric.Robolectric
import java.io.File

/** MediaStore's images table for the tests and the start (the phone's gallery): rows in SQLite, each row's file in a temp folder. */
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

    /**
     * Ids are never reused, not even across tests: Glide keeps decoded images by URI. A picture the app inserts is in
     * the album of the folder its RELATIVE_PATH names, as MediaStore files it ("Pictures/sticker" → "sticker").
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, ContentValues(values).apply {
            put("_id", nextId++)
            getAsString("relative_path")?.trimEnd('/')?.let {
                put("bucket_id", it.lowercase().hashCode()); put("bucket_display_name", it.substringAfterLast('/'))
            }
        }))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    fun count() = db.compileStatement("select count(*) from images where mime_type != 'image/gif'").simpleQueryForLong().toInt()

    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /** A row with a [color] PNG of 200×300 as its file. */
    fun add(bucket: Long, album: String?, added: Long, mime: String = "image/png", color: Int = 0xFF3366CC.toInt()): Uri {
        val uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("mime_type", mime); put("bucket_id", bucket); put("bucket_display_name", album)
            put("date_added", added); put("datetaken", added)
        })
        File(dir, uri.lastPathSegment!!).outputStream().use { picture(color).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    companion object {
        private var nextId = 1L

        /** A [color] picture of 200×300, as a photo of the gallery or the camera. */
        @JvmStatic fun picture(color: Int): Bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

        @JvmStatic fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}

