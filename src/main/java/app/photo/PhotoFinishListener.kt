/*
 * Closes the activity with RESULT_CANCELED only when it was started with the "onlyEdit" extra set
 * to true; otherwise it does nothing.
 */
package app.photo

import android.app.Activity
import com.rallevex.sticker.photo.PhotoActivity

class PhotoFinishListener(private val activity: PhotoActivity) : () -> Unit {
    
    override operator fun invoke() {
        if (activity.intent.getBooleanExtra("onlyEdit", false)) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
