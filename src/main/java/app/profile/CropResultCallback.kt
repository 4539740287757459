/*
 * Uploads the cropped avatar and then saves the profile, after uCrop has written the cropped file
 * to resultUri. The work runs in the view model's scope on Dispatchers.Default. Progress and
 * failure are reported only as status codes posted to the model.
 */
package app.profile

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.oss.OssHelper
import app.sticker.util.getCountry
import app.sticker.util.getProfileUserId
import app.sticker.util.getUserId
import app.sticker.util.toArtist
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.api.model.response.UploadTokenResponse
import com.rallevex.sticker.profile.CropFragment
import com.rallevex.sticker.profile.ProfileViewModel
import com.rallevex.sticker.ui.App
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropResultCallback(private val fragment: CropFragment) : BitmapCropCallback {
    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        val model: ProfileViewModel = fragment.viewModelLazy
        model.viewModelScope.launch(Dispatchers.Default) {
            // 37 shows the loading dialog, 38 closes it, 17 reports a network error
            try {
                model.postStatus(37)
                // If no profile is stored, the !! throws, and the catch below reports that as 17.
                val artist = model.userProfileRepository.getUserProfile(
                    getProfileUserId(model.getApplication<App>())
                )!!
                val prepareUploadResponse = model.api.prepareUpload(
                    getCountry(model.getApplication<App>()).lowercase(),
                    getUserId(model.getApplication<App>())
                )
                // Data of any other type throws ClassCastException, which is also reported as 17.
                val data = prepareUploadResponse.data as UploadTokenResponse
                // The bucket path comes from the stored profile's avatar fields. The profile
                // update below runs only after this call returns without throwing.
                OssHelper.uploadAvatar(data.token, data.region, data.bucket, artist.avatarWay, artist.avatarPart, resultUri)
                model.updateProfile(artist.toArtist(), "mod" to "avatar")
                model.postStatus(38)
            } catch (t: Throwable) {
                model.postStatus(17)
            }
        }
    }

    override fun onCropFailure(error: Throwable) {
        // Only a toast is shown here. No status is posted because this path never opened a loading
        // dialog.
        Log.e("leak", "error ${error.message}")
        ToastHelper.makeToast(fragment.requireContext(), "crop error", Toast.LENGTH_SHORT).show()
    }
}
