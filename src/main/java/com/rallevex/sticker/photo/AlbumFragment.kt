/*
 * Lists albums and, on a tap, records the chosen album in the photo view model that is shared with
 * the hosting activity. An observer follows the album list for the view's lifetime.
 */
package com.rallevex.sticker.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.item.AlbumAdapter
import app.sticker.inset.BaseFragment
import app.photo.AlbumFragmentObserver
import com.rallevex.sticker.R

class AlbumFragment : BaseFragment() {

    private val viewModel: PhotoViewModel by activityViewModels()

    @JvmField
    var rootView: View? = null

    override fun getLayoutId() = R.layout.album

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = AlbumAdapter {
            viewModel.currentAlbumId.value = it.id
            // The id is set before status 5 is posted, so whatever reacts to the status reads the
            // new album.
            viewModel.postStatus(5)
        }
        viewModel.albums.observe(viewLifecycleOwner, AlbumFragmentObserver(this))
    }
}
