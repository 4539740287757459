/*
 * Edits a photo into a sticker. Each tool button sets currentMode and swaps a panel fragment into
 * options_container. The next layout pass then calls onGlobalLayout, which measures the tip text
 * and the panel and slides the tool bar down with an animation. Child panels report back through
 * fragment results keyed "panel", "brush", "text" and "sticker". Saving draws the cutout layout
 * into a bitmap, scales it to 512x512 and passes it to the view model on a background dispatcher.
 * The view model lives in the activity's store, so other fragments of the same activity share its
 * state, such as tempPack and stickerName.
 */
package com.rallevex.sticker.ui.edit

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import app.core.sticker.databinding.PhotoEditBinding
import app.core.sticker.ui.base.BaseFragment
import app.core.sticker.ui.dialog.StickerDetailOptions
import app.core.sticker.ui.dialog.TextEditDialog
import app.core.sticker.ui.dialog.TextEditListener
import app.core.sticker.ui.edit.ImageResultListener
import app.core.sticker.ui.edit.PanelAnimatorListener
import app.core.sticker.ui.edit.PhotoEditEventHandler
import app.core.sticker.ui.edit.PhotoEditResultHandler
import app.core.sticker.ui.edit.PhotoEditStateObserver
import app.core.sticker.ui.edit.TextEditCallback
import app.core.sticker.ui.edit.panel.BrushFragment
import app.core.sticker.ui.edit.panel.StickerFragment
import app.core.sticker.ui.edit.panel.TextFragment
import app.core.util.EventObserver
import com.rallevex.sticker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ChildResultListener
import java.io.File

class PhotoEditFragment :
    BaseFragment<PhotoEditBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Scoped to the activity rather than to this fragment, so it outlives fragment replacement.
     */
    private val viewModel by createViewModelLazy(
        PhotoEditViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val binding: PhotoEditBinding by lazyBinding()
    private lateinit var helper: StickerDetailOptions

    companion object {
        /**
         * Modes that decide the tool bar's slide distance in onGlobalLayout. INITIAL_STATE gives
         * 0, which means no animation.
         */
        private const val INITIAL_STATE = 0
        private const val MODE_CUTOUT = 1
        private const val MODE_TEXT = 2
        private const val MODE_STICKER = 3
    }

    private var currentMode = INITIAL_STATE

    override fun getLayoutId(): Int = R.layout.edit

    /**
     * Reads only the image bounds, since inJustDecodeBounds allocates no pixels. It then fits the
     * image to the cutout's measured size: a landscape image fills the width, while a square or
     * portrait image fills the height. For example, 4000x3000 into a cutout 1080 wide gives scale
     * 0.27 and height 3000*0.27+0.5 = 810.5, which truncates to 810. The cutout must already be
     * measured, or the target side is 0.
     */
    fun computeScaledSize(data: String): Pair<Int, Int> {
        val options =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
        requireContext().contentResolver.openInputStream(Uri.parse(data))?.use {
            BitmapFactory.decodeStream(
                it,
                null,
                options
            )
        }
        val originWidth = options.outWidth
        val originHeight = options.outHeight
        return if (originWidth > originHeight) {
            val scale = binding.cutout.measuredWidth.toFloat() / originWidth
            Pair(binding.cutout.measuredWidth, (originHeight * scale + 0.5f).toInt())
        } else {
            val scale = binding.cutout.measuredHeight.toFloat() / originHeight
            Pair((originWidth * scale + 0.5f).toInt(), binding.cutout.measuredHeight)
        }
    }

    private fun replaceChildFragment(fragment: Fragment) {
        // Registered before the commit, so the layout pass caused by inserting the panel triggers
        // onGlobalLayout. commitNow applies the change synchronously.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.a_enter, 0)
            .replace(R.id.options_container, fragment)
            .commitNow()
    }

    override fun onGlobalLayout() {
        val top = Rect()
        val bot = Rect()
        // Both rectangles are in global, on-screen coordinates, so their edges can be subtracted
        // directly.
        binding.tvBottomTip.getGlobalVisibleRect(top)
        binding.layoutOptions.getGlobalVisibleRect(bot)
        // Removed at once, so the measurement and animation run once per panel switch.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Distance the tool bar slides down to make room for the option panel.
        val translatePx = when (currentMode) {
            // Example: tip bottom at 1500, panel top at 1700, tip height 60. Sticker and cutout
            // modes translate 200+60 = 260, while text mode translates 200.
            MODE_STICKER, MODE_CUTOUT -> bot.top - top.bottom + binding.tvBottomTip.height.toFloat()
            MODE_TEXT -> bot.top - top.bottom.toFloat()
            else -> 0.0f
        }
        // The tool buttons stay disabled while a panel is open, so modes cannot be switched during
        // the slide.
        binding.btnSticker.isEnabled = false
        binding.btnText.isEnabled = false
        binding.btnCutout.isEnabled = false
        binding.tvBottomTip.text = ""
        if (translatePx != 0.0f) {
            with(
                ObjectAnimator.ofFloat(
                    binding.layoutTools,
                    View.TRANSLATION_Y,
                    0.0f,
                    translatePx
                )
            ) {
                duration = 400L
                addListener(PanelAnimatorListener(this@PhotoEditFragment))
                start()
            }
        }
    }

    /**
     * Registered during field initialization because registration must happen before the fragment
     * is started. RESULT_OK finishes the host activity with OK. Any other result deletes the
     * direct children of the temporary pack directory, then the directory itself, and clears
     * tempPack.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // Remove the files of the unsaved temporary pack.
                with(viewModel) {
                    tempPack?.let { pack ->
                        val dir = File(packDir, pack.code)
                        if (dir.exists()) {
                            dir.listFiles()?.forEach { file ->
                                file.delete()
                            }
                            dir.delete()
                        }
                        tempPack = null
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.btnCutout.setOnClickListener {
            // Cutout mode starts from a reset brush and shows both the image and brush layers. It
            // requires stickers[0] to exist and to have a non-null imageKey, or the lookup throws.
            currentMode = MODE_CUTOUT
            binding.cutout.run {
                editMode = pointerMode
                resetViewTranslation()
                brush.reset()
                image.visibility = View.VISIBLE
                brush.visibility = View.VISIBLE
                // Restore the brush state saved for the current image, if any.
                cutoutBitmaps[stickers[0].imageKey!!]?.let {
                    brush.run {
                        reset()
                        paths.addAll(it.first)
                        cutoutBitmap = it.second
                    }
                }?.also {
                    childFragmentManager.setFragmentResult(
                        "check_brush",
                        bundleOf()
                    )
                }
            }
            replaceChildFragment(BrushFragment())
        }

        binding.btnText.setOnClickListener {
            currentMode = MODE_TEXT
            replaceChildFragment(TextFragment())
        }

        binding.btnSticker.setOnClickListener {
            currentMode = MODE_STICKER
            replaceChildFragment(StickerFragment())
        }

        binding.btnBack.setOnClickListener {
            // A null stickerName pops back within this activity. Otherwise the whole activity
            // closes.
            if (viewModel.stickerName == null) {
                parentFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }

        // The tags 0 to 3 passed to ChildResultListener match the keys "panel", "brush", "text"
        // and "sticker".
        setFragmentResultListener("image_result", ImageResultListener(this))
        childFragmentManager.setFragmentResultListener("panel", this, ChildResultListener(0, this))
        childFragmentManager.setFragmentResultListener("brush", this, ChildResultListener(1, this))
        childFragmentManager.setFragmentResultListener("text", this, ChildResultListener(2, this))
        childFragmentManager.setFragmentResultListener("sticker", this, ChildResultListener(3, this))
        // Opens a TextEditDialog seeded with the tapped text's state. TextEditCallback configures
        // the listener before the dialog receives it.
        binding.cutout.editTextCallback =
            { state ->
                val callback = TextEditCallback(this@PhotoEditFragment)
                val dialog = TextEditDialog()
                dialog.state = state
                val listener = TextEditListener()
                callback.invoke(listener)
                dialog.listener = listener
                dialog.show(childFragmentManager, null)
            }
        // Passes the cutout's redo and undo availability to child panels as the "redo_undo"
        // result.
        binding.cutout.redoUndoStateListener =
            { redo, undo ->
                childFragmentManager.setFragmentResult(
                    "redo_undo",
                    bundleOf(
                        "redo" to redo,
                        "undo" to undo
                    )
                )
            }

        binding.btnSave.setOnClickListener {
            with(viewModel) {
                val layout = binding.cutout
                // Matches the laid-out size of the cutout, so the view must already have a nonzero
                // width and height for createBitmap to succeed.
                val bitmap = Bitmap.createBitmap(
                    layout.width,
                    layout.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Clear the selection state before drawing the layout.
                layout.stickers.forEach { it.selected = false }
                layout.stickerHelper.items.forEach { it.selected = false }
                layout.draw(canvas)
                // Always squared to 512x512 whatever the aspect ratio, with filtering on for
                // smoother scaling.
                val sticker = Bitmap.createScaledBitmap(bitmap, 512, 512, true)
                // viewModelScope keeps the save running off the main thread even if this
                // fragment's view is destroyed.
                viewModelScope.launch(Dispatchers.Default) {
                    saveSticker(sticker)
                }
            }
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.editEvent.observe(
            viewLifecycleOwner,
            EventObserver(PhotoEditEventHandler(this))
        )

        viewModel.resultEvent.observe(
            viewLifecycleOwner,
            EventObserver(PhotoEditResultHandler(this))
        )

        viewModel.editState.observe(viewLifecycleOwner, PhotoEditStateObserver(this))

        // Only when editing an existing sticker does back return RESULT_CANCELED and finish the
        // activity instead of popping the fragment.
        if (viewModel.stickerName != null){
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
        }
    }


}
