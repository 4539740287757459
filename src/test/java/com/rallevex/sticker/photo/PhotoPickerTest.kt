package com.rallevex.sticker.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.stub.server.StubServer
import com.rallevex.sticker.R
import com.rallevex.sticker.profile.CropFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.TestMediaStore

/** The photo picker, on MediaStore rows, up to the editor it opens. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val media = TestMediaStore.install()

    @Test
    fun albumsAndImagesComeFromMediaStoreAndAPickOpensTheEditor() {
        media.add(7, "Camera", 100)
        media.add(7, "Camera", 300)
        media.add(9, "Screenshots", 200)
        media.add(9, "Screenshots", 400, mime = "image/gif")
        val activity = openPicker(Intent(context, PhotoActivity::class.java))
        val albumButton = activity.findViewById<TextView>(R.id.confirm_button)
        activity.rows(3)
        assertEquals("Recent photos", albumButton.text.toString())

        albumButton.performClick()
        val albums = activity.rows(3)
        val names = (0 until 3).map { albums.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.album_name).text.toString() }
        assertEquals(listOf("All photos", "Camera", "Screenshots"), names)
        assertEquals("1", albums.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.album_num).text.toString())

        albums.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.rows(2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Camera", albumButton.text.toString())
        val photo = activity.editorWithPhoto().binding.cutoutLayout.sourceBitmap
        assertEquals(0xFF3366CC.toInt(), photo.getPixel(photo.width / 2, photo.height / 2))
    }

    @Test
    fun anAlbumWithNoNameShowsItsImages() {
        media.add(7, "Camera", 100)
        media.add(5, null, 200, color = 0xFF00AA00.toInt())
        media.add(5, null, 300, color = 0xFF00AA00.toInt())
        val activity = openPicker(Intent(context, PhotoActivity::class.java))
        activity.rows(3)
        activity.findViewById<TextView>(R.id.confirm_button).performClick()
        activity.rows(3).findViewHolderForAdapterPosition(1)!!.itemView.performClick()     // the album with no name, newest first
        activity.rows(2).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = activity.editorWithPhoto().binding.cutoutLayout.sourceBitmap
        assertEquals(0xFF00AA00.toInt(), photo.getPixel(photo.width / 2, photo.height / 2))
    }

    @Test
    fun withImageCropAPickOpensTheAvatarCrop() {
        media.add(7, "Camera", 100)
        val activity = openPicker(Intent(context, PhotoActivity::class.java).putExtra("image", "crop"))
        activity.rows(1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment is CropFragment }
    }

    @Test
    fun aPhotoTakenWithTheCameraOpensTheEditorAndCloseFinishes() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openPicker(Intent(context, PhotoActivity::class.java))
        activity.findViewById<TextView>(R.id.permission_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        context.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00AA00.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val photo = activity.editorWithPhoto().binding.cutoutLayout.sourceBitmap
        assertEquals(0xFF00AA00.toInt(), photo.getPixel(photo.width / 2, photo.height / 2))

        val picker = openPicker(Intent(context, PhotoActivity::class.java))
        picker.findViewById<android.view.View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aPhotoTakenWhileThePickerWasRecreatedStillOpensTheEditor() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(PhotoActivity::class.java, Intent(context, PhotoActivity::class.java)).setup()
        picker.get().findViewById<TextView>(R.id.permission_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(picker.get()).nextStartedActivityForResult
        context.contentResolver.openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF0000AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // turned while the camera is open: the picker comes back as a new activity
        picker.recreate()
        picker.get().activityResultRegistry.dispatchResult(capture.requestCode, Activity.RESULT_OK, null)
        val photo = picker.get().editorWithPhoto().binding.cutoutLayout.sourceBitmap
        assertEquals(0xFF0000AA.toInt(), photo.getPixel(photo.width / 2, photo.height / 2))
    }

    @Test
    fun aCameraRefusedForGoodOffersTheAppSettings() {
        val activity = openPicker(Intent(context, PhotoActivity::class.java))
        activity.findViewById<TextView>(R.id.permission_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.dialog_discard_positive_button), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${context.packageName}", settings.action to settings.dataString)
    }
}
