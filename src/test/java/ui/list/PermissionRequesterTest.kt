package ui.list

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.stub.server.StubServer
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.AppStart.app
import com.rallevex.sticker.ui.AppStart.idle
import com.rallevex.sticker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The storage permission the main screen's "+" asks for: granted, denied (ask again later) and never ask again. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
        const val STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /** Taps "+" and answers the system's permission request. */
    private fun plusAnswered(granted: Boolean, rationale: Boolean = false): MainActivity {
        AppStart.acceptPolicy()
        val main = AppStart.start().second.get()
        main.binding.icon.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(STORAGE), request.requestedPermissions.toList())
        if (granted) shadowOf(app).grantPermissions(STORAGE)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(STORAGE, rationale)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        idle()
        return main
    }

    /** What the screen started after the system's permission request. */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }
        .filter { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.toList()

    @Test
    fun grantedOpensPicker() {
        val main = plusAnswered(granted = true)
        assertEquals(listOf(PhotoActivity::class.java.name), started(main).map { it.component!!.className })
    }

    @Test
    fun deniedDoesNothingYet() {
        val main = plusAnswered(granted = false, rationale = true)
        assertEquals(emptyList<Intent>(), started(main))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun neverAskExplainsAndOpensAppSettings() {
        val main = plusAnswered(granted = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = started(main).single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
