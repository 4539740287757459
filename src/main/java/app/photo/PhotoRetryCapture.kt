/*
 * Re-runs the view model's permission check. PhotoMenuClickHandler uses it as the
 * permission-request callback for id 46.
 */
package app.photo

import com.rallevex.sticker.photo.PhotoFragment

class PhotoRetryCapture(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            viewModel.checkPermissions()
        }
    }
}
