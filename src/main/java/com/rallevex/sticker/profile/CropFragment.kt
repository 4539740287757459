/*
 * Sets up a square, non-rotatable crop screen and hands its behaviour to handler objects built
 * with this fragment. These are an "image_result" fragment-result handler, a load listener on the
 * crop image, cancel and confirm click listeners, and a handler for the view model's state events.
 * System back pops the navigation back stack.
 */
package com.rallevex.sticker.profile

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.profile.CropBackClickListener
import app.profile.CropFragmentBase
import app.profile.CropLoadListener
import app.profile.CropSaveClickListener
import app.profile.CropStateHandler
import app.profile.ImageUriResultHandler
import app.sticker.databinding.CropLayoutBinding
import app.sticker.dialog.LoadingDialogFragment
import ui.list.EventObserver
import com.rallevex.sticker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CropFragment : CropFragmentBase() {
    override fun getLayoutId(): Int = R.layout.fragment_crop

    /**
     * viewModels() scopes this ProfileViewModel to the fragment, separate from any instance an
     * activity holds.
     */
    val viewModelLazy: ProfileViewModel by viewModels()

    private val bindingLazy = lazyBinding<CropLayoutBinding>()
    val binding get() = bindingLazy.value

    var loadingDialog: LoadingDialogFragment? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Confirm starts disabled. A target aspect ratio of 1f keeps the crop box square.
            confirmButton.isEnabled = false
            cropView.cropImageView.isRotateEnabled = false
            cropView.cropImageView.targetAspectRatio = 1f
            cropView.overlayView.setShowCropGrid(false)
        }

        setFragmentResultListener("image_result", ImageUriResultHandler(this))
        binding.cropView.cropImageView.setTransformImageListener(CropLoadListener(this))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { NavHostFragment.findNavController(this@CropFragment).popBackStack() }
        binding.cancelButton.setOnClickListener(CropBackClickListener(this))
        binding.confirmButton.setOnClickListener(CropSaveClickListener(this))

        // Using the view lifecycle stops state delivery once the view and its binding are gone.
        viewModelLazy.stateLiveData.observe(viewLifecycleOwner, EventObserver(CropStateHandler(this)))
    }
}
