/*
 * Shared base for the app's activities. onCreate styles the status bar, locks portrait, gets the
 * StickerApi through a Hilt entry point, and sets up the insets listener, permission launchers and
 * banner that subclasses choose through the open hooks. onPause and onResume report page end and
 * page start to MobclickAgent, keeping state across activities in AppSettings fields. Each
 * onResume also posts a ClipboardCheckTask, which may call loadPackShotcut to fetch a shared pack
 * and show it in a StickerPackageDialog.
 */
package app.sticker.background

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import app.ads.AdManager
import app.config.AppSettings
import app.sticker.api.StickerApi
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.StickerPackageDialog
import app.sticker.dialog.StickerPackageListener
import app.sticker.dialog.ToastHelper
import ui.list.PermissionRequester
import ui.list.PermissionRequestCallback
import ui.list.PermissionResultCallback
import ui.permission.PermissionContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed as the last argument to ToastHelper.makeToast when loadPackShotcut fails.
         */
        const val DEFAULT_VALUE = 0
    }

    private val tag: String by lazy {
        javaClass.simpleName
    }

    /**
     * Looked up with EntryPoints.get in onCreate to get the StickerApi instance.
     */
    interface ApiProvider {
        fun provideApi(): StickerApi
    }

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: StickerApi

    /**
     * Its launchers are set in onCreate and unregistered in onDestroy, in both places only when
     * usesPermissionLauncher() is true and the API level is at least M.
     */
    val permissionHelper: PermissionRequester = PermissionRequester()

    /**
     * Read only on API 23 and up. The default white goes with the light-status-bar flag that
     * onCreate also sets, which draws the bar's icons dark.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = getStatusBarColor()
            // The flag is OR-ed in, so any system UI flags already set are kept.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Portrait is locked on every release except API 26. There the orientation from the
        // manifest stays in effect.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        api = EntryPoints.get(this, ApiProvider::class.java).provideApi()

        if (usesWindowInsets()) {
            // The listener returns the insets it received, so they still reach the rest of the
            // view hierarchy.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                onApplyInsets(insets)
                insets
            }
        }
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why registration happens here in onCreate.
        if (usesPermissionLauncher() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("sticker", "registerPermissionLauncher")
            permissionHelper.permissionLauncher = registerForActivityResult(
                PermissionContract(),
                PermissionRequestCallback(permissionHelper, this)
            )
            permissionHelper.permissionsLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(permissionHelper, this)
            )
        }
        // hasBanner() is read once, at creation. removeBanner and insertBanner are passed as
        // callbacks, so subclasses decide where the banner view goes.
        AdManager.loadBanner(this, this.hasBanner(), this::removeBanner, this::insertBanner)
    }

    /**
     * Whether the decor view's window insets are passed to [onApplyInsets].
     */
    open fun usesWindowInsets(): Boolean {
        return false
    }

    /**
     * Called only when usesWindowInsets() returns true. The default does nothing.
     */
    open fun onApplyInsets(insets: WindowInsetsCompat) {}

    /**
     * Must return the same value in onDestroy as in onCreate, because onDestroy unregisters under
     * the same condition that onCreate used to register.
     */
    open fun usesPermissionLauncher(): Boolean {
        return true
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        if (usesPermissionLauncher() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("sticker", "unRegisterPermissionLauncher")
            // Undoes the onCreate registration: both launchers are unregistered and the helper's
            // stored results are set to null.
            permissionHelper.permissionLauncher.unregister()
            permissionHelper.permissionsLauncher.unregister()
            permissionHelper.singleResult = null
            permissionHelper.multiResult = null
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // A page end is sent only if secondValue is not already this page, so a page is not ended
        // twice in a row. Setting enabled to true lets the next onResume send a page start.
        if (!TextUtils.isEmpty(getPageName())) {
            val endPageValue = getPageName()
            if (AppSettings.secondValue != endPageValue) {
                AppSettings.secondValue = endPageValue
                MobclickAgent.onPageEnd(endPageValue)
                Log.d("UMLog", "page end $endPageValue")
                AppSettings.enabled = true
            }
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(getPageName())) {
            val startPageValue = getPageName()
            // Ends the last started page (firstValue) when it differs from this page and was not
            // ended yet. Example: firstValue=A, secondValue="", and B resumes, so A is ended and
            // secondValue becomes A.
            if (AppSettings.firstValue != "" && AppSettings.firstValue != startPageValue && AppSettings.secondValue != AppSettings.firstValue) {
                val endPageValue = AppSettings.firstValue
                AppSettings.secondValue = endPageValue
                MobclickAgent.onPageEnd(endPageValue)
                Log.d("UMLog", "page end $endPageValue")
                AppSettings.enabled = true
            }

            // firstValue always holds the page that resumed most recently.
            AppSettings.firstValue = startPageValue

            // enabled makes each page start follow a page end, and it is reset after the start is
            // sent.
            if (AppSettings.enabled) {
                MobclickAgent.onPageStart(startPageValue)
                Log.d("UMLog", "page start ${AppSettings.firstValue}")
                AppSettings.enabled = false
                // Example: A pauses, so secondValue=A. A then resumes and starts again, and
                // clearing secondValue lets A's next onPause send its page end.
                if (AppSettings.firstValue == AppSettings.secondValue) {
                    AppSettings.secondValue = ""
                }
            }
        }
        // Runs on every resume, even for activities that have no page name.
        checkClipboard()
    }

    open fun getPageName(): String {
        return ""
    }

    @CallSuper
    fun checkClipboard() {
        // Nothing is read from the clipboard until the app reports that the policy has been
        // accepted.
        val app = application as App
        if (app.isPolicyAccepted()) {
            val task = ClipboardCheckTask(this)
            // Posting to the decor view runs the task later on the main thread, not inside
            // onResume.
            window.decorView.post(task)
        }
    }

    fun loadPackShotcut(code: String) {
        // An empty code does nothing: no loading dialog is shown and no request is made.
        if (!TextUtils.isEmpty(code)) {
            val loading = LoadingDialogFragment()
            loading.show(supportFragmentManager, "")
            // Set to null after the first dismiss, so the loading dialog is dismissed at most
            // once.
            var dialog: LoadingDialogFragment? = loading
            lifecycleScope.launch(Dispatchers.Default) {
                try {
                    // execute() blocks, so it runs on Dispatchers.Default. A null body throws here
                    // and takes the same catch path as a failed request.
                    val data = api.getShareShortcut(code).execute().body()!!
                    withContext(Dispatchers.Main.immediate) {
                        dialog?.dismiss()
                        dialog = null

                        // Everything except code comes from the response. code is the value that
                        // was requested.
                        val model = StickerPackageModel(
                            name = data.name,
                            publisher = data.author,
                            stickerNum = data.stickerNum,
                            preview = data.preview,
                            code = code,
                            userId = data.userId,
                            bucket = data.bucket,
                            region = data.region
                        )
                        val urlList = data.urlList
                        // launchWhenResumed holds the dialog back until the activity is resumed.
                        // If the response arrives while the activity is paused, the dialog appears
                        // on return.
                        lifecycleScope.launchWhenResumed {
                            val packageDialog = StickerPackageDialog()
                            packageDialog.stickers = urlList
                            packageDialog.packageModel = model
                            val listener = StickerPackageListener()
                            // The selected argument is ignored. The detail screen always receives
                            // this closure's model under "pack".
                            listener.onPackageSelected = { _: StickerPackageModel ->
                                //从此处查看选中的分享贴纸包
                                startActivity(
                                    Intent(
                                        this@BaseActivity,
                                        StickerPackageDetailActivity::class.java
                                    ).apply {
                                        putExtra("pack", model)
                                    }
                                )
                            }
                            packageDialog.callbacks = listener
                            packageDialog.show(supportFragmentManager, "")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a null body, closes the loading dialog and shows
                    // the network_error toast.
                    withContext(Dispatchers.Main.immediate) {
                        dialog?.dismiss()
                        dialog = null
                        ToastHelper.makeToast(
                            this@BaseActivity,
                            getString(R.string.network_error),
                            DEFAULT_VALUE
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * A banner hook called through the callback given to AdManager.loadBanner. The default does
     * nothing.
     */
    open fun removeBanner(view: View) {
    }

    open fun insertBanner(view: View) {
    }

    /**
     * Returns false by default, and that value is passed to AdManager.loadBanner in onCreate.
     */
    open fun hasBanner(): Boolean {
        return false
    }

}
