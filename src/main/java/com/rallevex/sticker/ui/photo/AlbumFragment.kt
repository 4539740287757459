/*
 * Lists albums in a recycler, fed from the shared PhotoViewModel's albums LiveData through
 * AlbumObserver. Tapping an album stores its id in the view model and moves the photo flow to step
 * 5.
 */
package com.rallevex.sticker.ui.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.main.sticker.adapter.album.AlbumListAdapter
import app.main.sticker.ui.fragment.BaseLayoutFragment
import app.main.sticker.ui.photo.AlbumObserver
import com.rallevex.sticker.R

class AlbumFragment : BaseLayoutFragment() {
    lateinit var rootView: View
    /**
     * Scoped to the host activity, so this fragment shares one PhotoViewModel with the other photo
     * fragments and sees the step and selection they set.
     */
    private val viewModel by activityViewModels<PhotoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = AlbumListAdapter { album ->
                viewModel.apply {
                    // postValue delivers on the main thread later, so albumId observers may only
                    // see the new id after setStep(5) has already run.
                    albumId.postValue(album.id)
                    setStep(5)
                }
            }
        }
        // Tied to the view's lifecycle, so a recreated view does not stack a second observer.
        viewModel.albums.observe(viewLifecycleOwner, AlbumObserver(this))
    }

    override val layoutId: Int
        get() = 2131492950
}
