/*
 * Previews one sticker in a translucent bottom sheet with flip, rotate, resize, edit, confirm and
 * delete buttons. The caller sets stickerModel and actions before showing. Every button except
 * confirm passes the sticker to the matching StickerActions handler, and all of them then dismiss.
 * SheetShowListener keeps the sheet fully expanded, and onDismiss drops the actions so no handler
 * outlives the sheet.
 */
package app.sticker.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel

class StickerPreviewDialog : BottomSheetDialogFragment() {

    /**
     * This must be assigned before the view is created; otherwise onViewCreated loads nothing and
     * closes the sheet.
     */
    lateinit var stickerModel : StickerModel

    @JvmField
    var actions : StickerActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener expands the sheet when it is shown and keeps it from being dragged
            // down.
            this.setOnShowListener(SheetShowListener)
            window?.setWindowAnimations(R.style.PopWindowAnimStyle)
            window?.attributes?.apply { windowAnimations = R.style.PopWindowAnimStyle }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sticker_action, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actions = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.flipSticker).setOnClickListener {
            actions?.onFlip?.invoke(stickerModel)
            dismiss()
        }
        view.findViewById<View>(R.id.rotateSticker).setOnClickListener {
            actions?.onRotate?.invoke(stickerModel)
            dismiss()
        }
        view.findViewById<View>(R.id.resizeSticker).setOnClickListener {
            actions?.onResize?.invoke(stickerModel)
            dismiss()
        }
        view.findViewById<View>(R.id.startDesign).setOnClickListener {
            actions?.onEdit?.invoke(stickerModel)
            dismiss()
        }
        view.findViewById<View>(R.id.confirmSticker).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.deleteSticker).setOnClickListener {
            actions?.onDelete?.invoke(stickerModel)
            dismiss()
        }
        // Without a sticker there is nothing to preview, so close once attached
        if (::stickerModel.isInitialized) {
            // Memory and disk caching are both turned off, so each showing loads whatever
            // customUrl currently holds rather than a cached copy.
            Glide.with(view)
                .load(stickerModel.customUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view.findViewById<ImageView>(R.id.previewImage))
        } else {
            // Posted rather than called directly, so dismiss runs only after onViewCreated has
            // returned.
            view.post { dismiss() }
        }
    }
}
