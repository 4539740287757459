package app.sticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sticker.ui.TagAdapter
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel

/**
 * The pack behind a share link found on the clipboard: its name, author and stickers, with "view" (open the
 * pack) and close. Set packageModel and stickers before showing it.
 */
class StickerPackageDialog : DialogFragment() {

    @JvmField
    var packageModel: StickerPackageModel? = null

    var stickers: List<String> = emptyList()

    @JvmField
    var callbacks: StickerPackageListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sticker_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated by the system has lost its pack: nothing to show.
        val pack = packageModel ?: return dismiss()
        view.findViewById<TextView>(R.id.packName).text = pack.name
        view.findViewById<TextView>(R.id.packAuthor).text = pack.publisher
        view.findViewById<RecyclerView>(R.id.packStickers).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = TagAdapter(stickers)
        }
        view.findViewById<View>(R.id.viewPack).setOnClickListener(LinkClickListener(this))
        view.findViewById<View>(R.id.closePack).setOnClickListener(LinkDismissClickListener(this))
    }
}
