/*
 * Takes a fragment result bundle carrying "image_uri" and loads that image into the cutout layout.
 * The load runs at once on a background dispatcher, or after the layout's next pass.
 */
package app.sticker.edit.listener

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.rallevex.sticker.edit.PhotoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultBundleHandler(
    private val fragment: PhotoEditFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A bundle without image_uri is ignored.
        val url = bundle.getString("image_uri") ?: return
        val cutout = fragment.binding.cutoutLayout

        // The load starts now only when the view is laid out with no pending layout request;
        // otherwise RetryOnLayoutListener defers it.
        if (ViewCompat.isLaidOut(cutout) && !cutout.isLayoutRequested) {
            fragment.lifecycleScope.launch(Dispatchers.Default) {
                loadPhotoCoroutine(fragment, url)
            }
        } else {
            // 等待布局完成后再加载
            cutout.addOnLayoutChangeListener(RetryOnLayoutListener(fragment, url))
        }
    }
}
