package com.rallevex.sticker.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import app.sticker.util.artistBody
import app.sticker.util.getUserId
import app.sticker.util.getUserToken
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.app
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.account.AccountRun.shown
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.photo.PhotoFragment
import com.rallevex.sticker.profile.CropFragment
import com.rallevex.sticker.profile.ProfileActivity
import com.rallevex.sticker.profile.SignatureActivity
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The profile screen, opened from the My page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    /** The My page of a signed-in user, its profile cached. */
    private fun myPage(email: String): MainActivity = AccountRun.mainActivity().also { main ->
        AccountRun.signIn(email)
        main.binding.tabs.getTabAt(1)!!.select()
        idle { main.findViewById<TextView>(R.id.user_name_text)?.text?.toString() == email }
    }

    private fun serverProfile() = runBlocking {
        StickerApiProvider.provideApi(Moshi.Builder().build()).registerArtist(getUserId(app), artistBody()).data
    }

    @Test
    fun nameSignatureAndHandlesReachTheServerAndTheCacheThenLogout() {
        val main = myPage("acct.pia@example.com")
        main.findViewById<View>(R.id.my_profile).performClick()
        val sent = shadowOf(main).nextStartedActivityForResult
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, sent.intent).setup().get()
        val shows = { view: TextView, text: String -> idle { view.text.toString() == text } }
        shows(profile.binding.signatureText, "acct.pia@example.com")
        // each row as tall as what it holds: no two of the screen's views overlap
        val boxes = (profile.binding.root as ViewGroup).children.map { Rect(it.left, it.top, it.right, it.bottom) }.toList()
        boxes.forEachIndexed { i, a -> boxes.drop(i + 1).forEach { b -> assertFalse("$a over $b", Rect.intersects(a, b)) } }
        // the name, in its dialog
        profile.binding.youtubeButton.performClick()
        idle()
        val nameDialog = profile.secondaryBinding!!.requireView()
        nameDialog.findViewById<EditText>(R.id.editText).setText("Pia")
        nameDialog.findViewById<View>(R.id.verifyConfirm).performClick()
        shows(profile.binding.signatureText, "Pia")
        assertEquals("Pia", serverProfile().userName)
        // the Facebook handle, and its link
        profile.binding.nameEdit.setText("pia.fb")
        profile.binding.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle { profile.binding.editProfileButton.isEnabled }
        assertEquals("pia.fb", serverProfile().facebook)
        profile.binding.editProfileButton.performClick()
        assertEquals(Uri.parse("http://www.facebook.com/pia.fb"), shadowOf(profile).nextStartedActivity.data)
        // the signature, on its own screen
        profile.binding.twitterButton.performClick()
        val signature = Robolectric.buildActivity(SignatureActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        signature.binding.inputEdit.setText("Shapes and cats")
        assertEquals("55", signature.binding.titleText.text.toString())
        signature.binding.secondaryButton.performClick()
        idle { signature.isFinishing }
        shows(profile.binding.nameText, "Shapes and cats")
        assertEquals("Shapes and cats", serverProfile().signature)
        // logout
        assertEquals("Log out", profile.binding.facebookButton.text.toString())
        profile.binding.facebookButton.performClick()
        assertTrue(profile.isFinishing)
        shadowOf(main).receiveResult(sent.intent, shadowOf(profile).resultCode, null)
        idle { main.shown() is LoginFragment }
        assertEquals("", getUserToken(main))
    }

    @Test
    fun theAvatarIsCroppedToASquareAndUploaded() {
        val main = myPage("acct.quinn@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.avatar).performClick()
        val picker = Robolectric.buildActivity(PhotoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = picker.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        idle { host.childFragmentManager.primaryNavigationFragment is PhotoFragment }
        // the picked photo (what the media list hands on): 300 x 200
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (host.childFragmentManager.primaryNavigationFragment as PhotoFragment).viewModel.apply {
            currentTitle = Uri.fromFile(photo).toString()
            postStatus(1)
        }
        idle { (host.childFragmentManager.primaryNavigationFragment as? CropFragment)?.binding?.confirmButton?.isEnabled == true }
        (host.childFragmentManager.primaryNavigationFragment as CropFragment).binding.confirmButton.performClick()
        idle { picker.isFinishing }
        val avatar = StubServer.`object`("email/" + getUserId(app) + "/0.png")!!
        val bitmap = BitmapFactory.decodeByteArray(avatar, 0, avatar.size)
        assertEquals(bitmap.width, bitmap.height)
        idle { serverProfile().avatar == "0.png" }
    }

    @Test
    fun aNameConfirmedBeforeAnyProfileIsLoadedClosesTheDialog() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()
        profile.binding.youtubeButton.performClick()
        idle()
        val nameDialog = profile.secondaryBinding!!
        nameDialog.requireView().findViewById<EditText>(R.id.editText).setText("Pia")
        nameDialog.requireView().findViewById<View>(R.id.verifyConfirm).performClick()
        idle { profile.secondaryBinding == null }
        assertFalse(nameDialog.isAdded)
    }
}
