/*
 * Lists media items and, on a tap, stores the item's uri as the current title in the photo view
 * model that is shared with the hosting activity. An observer follows the item list for the view's
 * lifetime.
 */
package com.rallevex.sticker.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.media.adapter.MediaItemAdapter
import app.sticker.inset.BaseFragment
import app.photo.MediaFragmentObserver
import com.rallevex.sticker.R

class MediaFragment : BaseFragment() {

    private val viewModel: PhotoViewModel by activityViewModels()

    @JvmField
    var rootView: View? = null

    override fun getLayoutId() = R.layout.media

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = MediaItemAdapter {
            viewModel.currentTitle = it.uri
            // The uri is stored before status 1 is posted, so whatever reacts to the status reads
            // it.
            viewModel.postStatus(1)
        }
        viewModel.mediaItems.observe(viewLifecycleOwner, MediaFragmentObserver(this))
    }
}
