/*
 * Runs the sticker photo editing screen. It binds the activity-scoped view model to the layout,
 * routes button clicks and child-fragment results to listener objects, and observes the view
 * model's LiveData. A tool panel is placed in the `layer` container by showPanel, which also
 * registers the fragment as a one-time global layout listener. On the next layout pass,
 * onGlobalLayout measures the title and container, disables the top buttons, clears the title and
 * slides the layer by an offset picked from currentAction. sizeFor reads only image bounds and
 * scales them to cutoutLayout's measured size, so it needs a laid-out view.
 */
package com.rallevex.sticker.edit

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.sticker.databinding.PhotoEditBaseBinding
import app.sticker.edit.listener.BackClickListener
import app.sticker.edit.listener.BrushClickListener
import app.sticker.edit.listener.CutoutActionResultListener
import app.sticker.edit.listener.CutoutDoneInitializer
import app.sticker.edit.listener.DeletePackResultCallback
import app.sticker.edit.listener.DialogResultHandler
import app.sticker.edit.listener.EditActionListener
import app.sticker.edit.listener.EmojiResultListener
import app.sticker.edit.listener.HideOnAnimationEndListener
import app.sticker.edit.listener.MattingResultAction
import app.sticker.edit.listener.NavigateClickListener
import app.sticker.edit.listener.ResultBundleHandler
import app.sticker.edit.listener.SaveStickerClickListener
import app.sticker.edit.listener.SourceBitmapObserver
import app.sticker.edit.listener.TextClickListener
import app.sticker.edit.listener.ToolsResultListener
import app.sticker.inset.BaseFragment
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.StickerTextDialog
import app.sticker.dialog.TextStateCallbacks
import ui.list.EventObserver
import com.rallevex.sticker.R

class PhotoEditFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with any other fragment of the same activity.
     */
    val viewModel: PhotoEditViewModel by activityViewModels()

    val binding by lazyBinding<PhotoEditBaseBinding>()

    @JvmField
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * Holds one of the companion constants. onGlobalLayout reads it when the layout pass runs, so
     * the value at that moment picks the panel's slide offset.
     */
    @JvmField
    var currentAction = INIT_MARKER

    /**
     * Opens the pack editor for a newly saved sticker; DeletePackResultCallback handles its result.
     */
    val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DeletePackResultCallback(this)
    )

    /**
     * Returns early, with the cutout button left as it was, when the result has no Intent or the
     * Intent has no data Uri.
     */
    val imagePicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultUri = result.data?.data ?: return@registerForActivityResult
        // Loaded like a picked photo, at the edit view's size once it is laid out.
        ResultBundleHandler(this)("image_result", bundleOf("image_uri" to resultUri.toString()))
        // Enabled only once an image Uri has arrived; onGlobalLayout disables it again while a
        // panel is open.
        binding.cutoutButton.isEnabled = true
    }

    override fun getLayoutId(): Int = R.layout.fragment_photo_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, data-binding expressions that read LiveData from the view
        // model are not refreshed.
        binding.lifecycleOwner = this
        binding.cutoutButton.setOnClickListener(BrushClickListener(this))
        binding.undoButton.setOnClickListener(NavigateClickListener(this))
        binding.restoreButton.setOnClickListener(TextClickListener(this))
        binding.redoButton.setOnClickListener(BackClickListener(this))

        // Registered on the parent fragment manager, so "image_result" comes from outside this
        // fragment; imagePicker calls the same handler type directly with the same key and bundle
        // shape.
        setFragmentResultListener(
            "image_result",
            ResultBundleHandler(this)
        )
        // "panel", "brush", "text" and "sticker" results are set by fragments on
        // childFragmentManager, which are the panels that showPanel places in the layer container.
        childFragmentManager.setFragmentResultListener(
            "panel",
            this,
            ToolsResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "brush",
            this,
            EditActionListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "text",
            this,
            CutoutActionResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "sticker",
            this,
            EmojiResultListener(this)
        )
        // The dialog opens prefilled with the tapped text's state. It is shown on
        // childFragmentManager, so its lifecycle is tied to this fragment.
        binding.cutoutLayout.editTextCallback = { textState ->
            StickerTextDialog().apply {
                initialTextState = textState
                callbacks = TextStateCallbacks().also(CutoutDoneInitializer(this@PhotoEditFragment))
            }.also {
                it.show(childFragmentManager, null)
            }
        }
        // Republishes the view's redo/undo availability as a "redo_undo" child result, so
        // whichever child panel is attached can pick it up.
        binding.cutoutLayout.redoUndoStateListener = { redo, undo ->
            childFragmentManager.setFragmentResult("redo_undo", bundleOf("redo" to redo, "undo" to undo))
        }
        binding.eraseButton.setOnClickListener(SaveStickerClickListener(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver(DialogResultHandler(this)))
        viewModel.imageResult.observe(viewLifecycleOwner, EventObserver(MattingResultAction(this)))
        viewModel.bitmapResult.observe(viewLifecycleOwner, SourceBitmapObserver(this))
        // A non-null stickerCode means an existing sticker is being edited (see the view model's
        // init). In that case back finishes the activity with RESULT_CANCELED, and the callback is
        // removed when the view lifecycle ends.
        if (viewModel.stickerCode != null) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                requireActivity().apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
    }



    fun showPanel(fragment: Fragment) {
        // Added before commit, so the layout pass caused by the replace triggers onGlobalLayout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        childFragmentManager.beginTransaction()
            .apply {
                // Only the enter animation is set; the zero exit and pop animations mean no
                // animation for those transitions.
                setCustomAnimations(
                    R.anim.slide_in_up,
                    0,
                    0,
                    0
                )
                // replace keeps at most one panel in the layer container.
                replace(R.id.layer, fragment)
            }.commit()
    }

    override fun onGlobalLayout() {
        val textRect = Rect()
        val containerRect = Rect()
        binding.titleText.getGlobalVisibleRect(textRect)
        binding.container.getGlobalVisibleRect(containerRect)
        // Removed right away so the slide runs once per showPanel call, not on every later layout
        // pass.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Example: container top 800, title bottom 200, title height 60 gives 660 for brush and
        // sticker but 600 for text. Brush and sticker stop one title-height lower.
        val translationY = when (currentAction) {
            ACTION_BRUSH -> containerRect.top * 1.0f - textRect.bottom + binding.titleText.height
            ACTION_TEXT -> containerRect.top * 1.0f - textRect.bottom
            ACTION_STICKER -> containerRect.top * 1.0f - textRect.bottom + binding.titleText.height
            else -> 0f
        }

        binding.restoreButton.isEnabled = false
        binding.undoButton.isEnabled = false
        binding.cutoutButton.isEnabled = false
        binding.titleText.text = ""

        // A zero offset (INIT_MARKER or any other value) skips the animation, so
        // HideOnAnimationEndListener is never attached; the buttons stay disabled either way.
        if (translationY != 0f) {
            ObjectAnimator
                .ofFloat(binding.layer, View.TRANSLATION_Y, 0f, translationY)
                .apply {
                    duration = 400L
                    addListener(HideOnAnimationEndListener(this@PhotoEditFragment))
                }
                .start()
        }
    }

    // Fits the image's bounds into the edit view, keeping its aspect ratio.
    fun sizeFor(uri: String): Pair<Int, Int> {
        // inJustDecodeBounds makes decodeStream read only the header. No pixels are allocated, and
        // only outWidth and outHeight are filled in.
        val (w, h) = requireContext().run {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            contentResolver.openInputStream(Uri.parse(uri)).use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            options.outWidth to options.outHeight
        }
        // Landscape images are fitted to the view's width; square and portrait images are fitted
        // to its height. Adding 0.5 before toInt rounds to nearest. Example: a 4000x3000 image in
        // a 1080x1400 view gives scale 0.27 and size (1080, 810); a 3000x4000 image gives scale
        // 0.35 and size (1050, 1400).
        val (targetW, targetH) = if (w > h) {
            val scale = binding.cutoutLayout.measuredWidth / w.toFloat()
            binding.cutoutLayout.measuredWidth to (h * scale + 0.5f).toInt()
        } else {
            val scale = binding.cutoutLayout.measuredHeight / h.toFloat()
            (w * scale + 0.5f).toInt() to binding.cutoutLayout.measuredHeight
        }
        return targetW to targetH
    }

    /**
     * Values for currentAction. Only the three ACTION_ values produce a slide offset.
     */
    companion object {
        const val INIT_MARKER = 0
        const val ACTION_BRUSH = 1
        const val ACTION_TEXT = 2
        const val ACTION_STICKER = 3
    }
}
