package app.sticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sticker.ui.ItemClickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.model.ShareItem

/**
 * The share sheet of a pack: a grid of apps, copy link, more, cancel. Each action closes the sheet.
 */
class ShareDialog : BottomSheetDialogFragment() {

    var callbacks: ShareCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.shareTitle).text =
            getString(R.string.share_stickers_count, arguments?.getInt(STICKER_NUM) ?: 0)
        view.findViewById<RecyclerView>(R.id.shareList).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = ItemClickAdapter { index ->
                callbacks?.onItemSelected?.invoke(index)
                dismiss()
            }.apply {
                // Index order is what the callers' share actions expect.
                submitList(
                    listOf(
                        ShareItem(R.drawable.ic_share_facebook, getString(R.string.share_facebook)),
                        ShareItem(R.drawable.ic_share_twitter, getString(R.string.share_twitter)),
                        ShareItem(R.drawable.ic_share_telegram, getString(R.string.share_telegram)),
                        ShareItem(R.drawable.ic_share_snapchat, getString(R.string.share_snapchat))
                    )
                )
            }
        }
        view.findViewById<View>(R.id.copyLink).setOnClickListener {
            callbacks?.onCopyLink?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.shareMore).setOnClickListener {
            callbacks?.onMore?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.shareCancel).setOnClickListener(ShareClickListener(this))
    }

    companion object {
        private const val STICKER_NUM = "sticker_num"

        fun newInstance(stickerNum: Int, block: ShareCallbacks.() -> Unit) = ShareDialog().apply {
            arguments = bundleOf(STICKER_NUM to stickerNum)
            callbacks = ShareCallbacks().apply(block)
        }
    }
}
