/*
 * Runs a photo screen that shares its state with the host activity through PhotoViewModel. Results
 * from the image capture launcher go to a PhotoFragmentObserver, and the capture contract's
 * pending URI is saved and restored so that a result can still be matched after the fragment is
 * recreated. State emitted by the view model goes to a PhotoMenuClickHandler. Banner callbacks
 * rearrange the ConstraintLayout, and permission requests go through the host BaseActivity's
 * permission helper.
 */
package com.rallevex.sticker.photo

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import ui.list.EventObserver
import app.sticker.edit2.ImageCaptureContract
import app.sticker.databinding.PhotoFragmentBinding
import app.photo.PhotoDiscardDialog
import app.photo.PhotoFragmentObserver
import app.photo.PhotoMenuClickHandler
import app.sticker.background.BaseActivity
import app.sticker.inset.BaseFragment
import com.rallevex.sticker.R

class PhotoFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this instance outlives fragment recreation and is shared with
     * other fragments of the same activity.
     */
    val viewModel: PhotoViewModel by activityViewModels()
    private val captureContract = ImageCaptureContract()
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is started.
     */
    val pickImageLauncher =
        registerForActivityResult(captureContract, PhotoFragmentObserver(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera may return to a recreated fragment: the URI it wrote to comes back from here.
        captureContract.pendingUri = savedInstanceState?.getParcelable("pendingUri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back; a null pendingUri is stored as null.
        outState.putParcelable("pendingUri", captureContract.pendingUri)
    }

    /**
     * Assigned only in onViewCreated; either banner callback running before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoFragmentBinding


    override fun getLayoutId(): Int = R.layout.fragment_photo

    override fun isBannerEnabled(): Boolean = true

    override fun onBannerSelected(banner: View) {
        Log.d("rallevex-ad", "insert banner ${PhotoFragment::class.java.name}")
        val constraintSet = ConstraintSet()
        binding.container.addView(banner)
        // Cloning after addView captures the banner as a child, so applyTo keeps the existing
        // constraints and changes only the connections set below.
        constraintSet.clone(binding.container)
        constraintSet.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Orders the layout as overlay, then banner, then both buttons.
        constraintSet.connect(banner.id, ConstraintSet.TOP, binding.overlay.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.confirmButton.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.cancelButton.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.container)
    }

    /**
     * Reattaches both buttons to the overlay; the banner stays in the container but no longer
     * positions them.
     */
    override fun onBannerClicked(banner: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.connect(binding.confirmButton.id, ConstraintSet.TOP, binding.overlay.id, ConstraintSet.BOTTOM)
        constraintSet.connect(binding.cancelButton.id, ConstraintSet.TOP, binding.overlay.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.container)
    }

    fun requestPermissions(permissions: Array<String>, onAllGranted: () -> Unit) {
        // If the fragment is detached or the host is not a BaseActivity, the request is dropped
        // and onAllGranted never runs.
        val activity = activity as? BaseActivity ?: return

        activity.permissionHelper.requestPermissions(activity, permissions) {
            allGranted(onAllGranted)
            // For the never-ask case the helper receives a PhotoDiscardDialog built with this
            // fragment.
            neverAsk(PhotoDiscardDialog(activity, this@PhotoFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the layout's binding is not PhotoFragmentBinding.
        binding = getBinding() as PhotoFragmentBinding
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            EventObserver(PhotoMenuClickHandler(this))
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Both storage permissions are requested together, so callback runs only when both are
         * granted.
         */
        fun requestStoragePermissions(fragment: PhotoFragment, callback: () -> Unit) {
            fragment.requestPermissions(
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                callback
            )
        }
    }
}
