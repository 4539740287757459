/*
 * Lets the user crop an image to a square and save it as PNG. onViewCreated configures the crop
 * view, listens for the "image_result" fragment result, and makes both system back and the back
 * button pop the navigation stack. It routes ProfileViewModel events to CropResultHandler.
 * CropClickListener picks its action by index: 0 navigates back and 1 crops and saves through
 * CropSaveCallback.
 */
package com.rallevex.sticker.ui.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rallevex.common.EventObserver
import com.rallevex.sticker.R
import com.rallevex.sticker.databinding.CropBinding
import com.rallevex.sticker.ui.account.BindingFragment
import com.rallevex.sticker.ui.account.CropResultHandler
import com.rallevex.sticker.ui.account.CropSaveCallback
import com.rallevex.sticker.ui.account.ImageResultListener
import com.rallevex.sticker.ui.account.TransformImageHandler
import com.rallevex.sticker.ui.dialog.StickerDetailOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CropFragment : BindingFragment() {

    @Inject
    lateinit var stickerDetailOptions: StickerDetailOptions

    /**
     * The view model is scoped to this fragment, not shared with the activity.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // disabling done button first
        binding.btnCrop.isEnabled = false

        // disabling rotation, fixing a square aspect ratio and hiding the grid
        binding.crop.cropImageView.isRotateEnabled = false
        binding.crop.cropImageView.targetAspectRatio = 1f
        binding.crop.overlayView.setShowCropGrid(false)

        // The key must match the one used by whoever sets the result, or the image never arrives.
        setFragmentResultListener("image_result", ImageResultListener(this))

        // set listener for transform
        binding.crop.cropImageView.setTransformImageListener(TransformImageHandler(this))

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never outlives it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // DEFAULT_INDEX selects the pop branch, so the back button behaves like system back.
        binding.btnBack.setOnClickListener(CropClickListener(DEFAULT_INDEX, this))

        binding.btnCrop.setOnClickListener(CropClickListener(1, this))
        // Observing with viewLifecycleOwner avoids stacking duplicate observers when the view is
        // recreated.
        viewModel.event.observe(
            viewLifecycleOwner,
            EventObserver(CropResultHandler(this))
        )
    }

    override fun getLayoutResId() = R.layout.fragment_crop

    private val binding: CropBinding by binding()

    class CropClickListener(
        private val index: Int,
        private val fragment: CropFragment
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            when(index) {
                DEFAULT_INDEX -> fragment.findNavController().popBackStack()
                1 -> {
                    // For PNG, which is lossless, Bitmap compression ignores the quality value of
                    // 40.
                    fragment.binding.crop.cropImageView.cropAndSaveImage(
                        Bitmap.CompressFormat.PNG, 40,
                        CropSaveCallback(fragment)
                    )
                }
                else -> throw NullPointerException()
            }
        }
    }

}
