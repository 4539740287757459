/*
 * Presents one sticker in a full-screen bottom sheet with close, reward, share and collect
 * controls, and forwards each tap, with the sticker, to a StickerCallbacks set. newInstance stores
 * the sticker, the lock flag and the callbacks on the instance. onViewCreated dismisses the sheet
 * if the callbacks or the sticker are missing. Dismissal notifies onDismissed and may report the
 * page end to analytics.
 */
package app.sticker.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.config.AppSettings
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import com.umeng.analytics.MobclickAgent

class StickerDetailDialog : BottomSheetDialogFragment() {

    var isLocked = false
    lateinit var stickerModel: StickerModel
    /**
     * When this is null, onViewCreated closes the sheet and onDismiss skips all reporting.
     */
    var callbacks: StickerCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dark_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(PageTrackingShowListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_sticker_detail, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (callbacks != null) {
            callbacks?.onDismissed?.invoke()
            val page = "贴纸详情页"
            // Report the page end only once per page
            if (AppSettings.secondValue != page) {
                // Storing the page name blocks a second report until other code changes
                // secondValue.
                AppSettings.secondValue = page
                MobclickAgent.onPageEnd(page)
                Log.d("UMLog", "page end $page")
                AppSettings.enabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance sets plain properties, not arguments, so an instance recreated by the
        // framework arrives without callbacks and closes at once.
        if (callbacks == null) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.reward).setOnClickListener {
            callbacks?.onPrimaryAction?.invoke(stickerModel)
        }
        view.findViewById<View>(R.id.share).setOnClickListener {
            callbacks?.onSecondaryAction?.invoke(stickerModel)
        }
        val actionView = view.findViewById<AppCompatImageView>(R.id.action).apply {
            // A locked sticker shows the empty-stars icon, but the tap still goes to the tertiary
            // action.
            setImageResource(if (isLocked) R.drawable.no_stars else R.drawable.stars)
            setOnClickListener {
                callbacks?.onTertiaryAction?.invoke(stickerModel)
            }
        }

        view.findViewById<AppCompatTextView>(R.id.sticker_title).apply {
            setText(R.string.sticker)
        }

        // stickerModel can still be unset when callbacks exist, so the image is loaded only if it
        // was assigned.
        if (::stickerModel.isInitialized) {
            Glide.with(view)
                .load(stickerModel.url)
                .into(view.findViewById<ImageView>(R.id.image))
        } else {
            // Posting delays the dismiss until this view-creation callback has returned.
            view.post { dismiss() }
        }
    }

    companion object {
        /**
         * A sheet for [stickerModel]; [isLocked] picks the collect icon; [block] sets the actions.
         */
        fun newInstance(stickerModel: StickerModel, isLocked: Boolean, block: StickerCallbacks.() -> Unit) =
            StickerDetailDialog().apply {
                this.stickerModel = stickerModel
                this.isLocked = isLocked
                // The block runs against a fresh StickerCallbacks, so calls such as share { }
                // inside it fill that instance's slots.
                callbacks = StickerCallbacks().apply(block)
            }
    }
}
