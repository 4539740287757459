package app.sticker.edit2

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import androidx.activity.result.contract.ActivityResultContract

class ImageCaptureContract : ActivityResultContract<Uri, Pair<Boolean, Uri?>>() {
    /**
     * parseResult ignores the returned intent and pairs the success flag with the URI last passed
     * to createIntent. A host recreated while the camera is open sets it back from its saved state.
     */
    var pendingUri: Uri? = null
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        return (resultCode == RESULT_OK) to pendingUri
    }

    override fun createIntent(context: Context, input: Uri): Intent {
        pendingUri = input
        return Intent(ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }
}
