/*
 * Starts the photo flow with an image picker built on PickImageContract. On success, it stores the
 * picked URI as the shared PhotoViewModel's title and advances to step 1, the same step
 * MediaFragment uses. The layout binding receives the view model, and view model events go to
 * PhotoEventHandler.
 */
package com.rallevex.sticker.ui.photo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import app.main.event.EventObserver
import app.main.sticker.contract.PickImageContract
import app.main.sticker.databinding.PhotoFragmentBinding
import app.main.sticker.ui.fragment.BaseLayoutFragment
import app.main.sticker.ui.photo.PhotoEventHandler

class PhotoFragment : BaseLayoutFragment() {
    private lateinit var binding: PhotoFragmentBinding
    val viewModel by activityViewModels<PhotoViewModel>()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. The result is destructured into a success flag and a URI.
     */
    val photoLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(PickImageContract()) { (success, uri) ->
            if (success) {
                viewModel.title = uri.toString()
                viewModel.setStep(1)
            }
        }
    override val layoutId: Int get() = 2131492958

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on this fragment's layout producing a PhotoFragmentBinding.
        binding = (createBinding() as PhotoFragmentBinding).apply {
            // The qualified this is needed because, inside apply, viewModel refers to the
            // binding's own property.
            viewModel = this@PhotoFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.events.observe(viewLifecycleOwner, EventObserver(PhotoEventHandler(this)))
    }


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
