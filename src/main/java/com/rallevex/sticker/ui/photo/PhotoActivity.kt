/*
 * Hosts the sticker-creation screen: a navigation container of photo fragments driven by integer
 * codes from the view model's events. onCode maps codes to actions. 6 opens PhotoEditDialog, whose
 * callback feeds codes back into onCode. 37 shows StickerDetailOptions, 38 and 40 close it (40
 * also shows a toast), and 0 cancels and finishes. Any other code is ignored. The dialog field
 * keeps at most one options dialog, because each show dismisses the previous one first.
 */
package com.rallevex.sticker.ui.photo

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.main.event.EventObserver
import app.main.sticker.databinding.PhotoActivityBinding
import app.main.sticker.ui.base.BindingInflater
import app.main.sticker.ui.dialog.PhotoEditDialog
import app.main.sticker.ui.dialog.StickerDetailOptions
import app.main.sticker.ui.dialog.ToastFactory
import app.main.sticker.ui.photo.EditCallback
import app.main.sticker.ui.photo.ToolbarActivity
import com.rallevex.sticker.R
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoActivity : ToolbarActivity() {
    /**
     * The options dialog currently shown, so later codes can dismiss it. It is null when none is
     * shown.
     */
    private var dialog: StickerDetailOptions? = null
    private val binding by lazy(BindingInflater<PhotoActivityBinding>(this, 2131492899))
    private val viewModel by viewModels<PhotoActivityViewModel>()

    private fun observeViewModel() {
        viewModel.events.observe(this, EventObserver {
            onCode(it)
        })
    }

    private fun onCode(code: Int) {
        when (code) {
            6 -> {
                // Records an analytics event before the edit dialog opens.
                MobclickAgent.onEvent(this@PhotoActivity, "photo_edit_click")
                PhotoEditDialog().apply {
                    // Codes from the edit dialog re-enter onCode, so the dialog can trigger any
                    // action this activity handles, including opening options or finishing.
                    callback = EditCallback {
                        onCode(it)
                    }
                }.show(supportFragmentManager, "")
            }
            38 -> {
                dialog?.dismiss()
                dialog = null
            }
            37 -> {
                dialog?.dismiss()
                dialog = StickerDetailOptions().also { it.show(supportFragmentManager, "") }
            }
            40 -> {
                dialog?.dismiss()
                dialog = null
                ToastFactory.make(
                    this@PhotoActivity, getString(R.string.no_person), Toast.LENGTH_SHORT
                ).show()
            }
            0 -> {
                // Tells the caller that no result was produced.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        observeViewModel()
        // When "onlyEdit" is true, the activity jumps straight to editFragment. Otherwise the
        // navigation graph's start destination stays shown.
        intent.getBooleanExtra("onlyEdit", false).let {
            if (it) {
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
                navHost.navController.navigate(R.id.editFragment)

            }
        }
        observeViewModel()
    }

    override fun getPageName(): String {
        return "创建贴纸页"
    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }

    override fun isTranslucent(): Boolean {
        return true
    }
}
