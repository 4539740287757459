/*
 * Binds one MediaItem row through data binding. The binding object is created on first bind and
 * reused after that, and pending bindings are flushed at once so the row is filled before it is
 * drawn.
 */
package app.media.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import ui.list.BindingViewHolder
import app.sticker.databinding.MediaItemBaseBinding
import com.rallevex.sticker.model.MediaItem

class MediaItemViewHolder(view: View) : BindingViewHolder<MediaItem>(view) {
    /**
     * Throws IllegalArgumentException when itemView cannot be bound to MediaItemBaseBinding.
     */
    private val binding by lazy {
        DataBindingUtil.bind<MediaItemBaseBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: MediaItem, position: Int, count: Int) {
        binding.mediaItem = data
        binding.executePendingBindings()
    }
}
