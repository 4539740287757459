/*
 * A one-shot layout listener that starts the deferred photo load on a background dispatcher after
 * the view's next layout pass.
 */
package app.sticker.edit.listener

import android.view.View
import com.rallevex.sticker.edit.PhotoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class RetryOnLayoutListener(
    private val fragment: PhotoEditFragment,
    private val url: String,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, orr: Int, ob: Int) {
        // Removing itself first keeps later layout passes from launching the load again.
        v.removeOnLayoutChangeListener(this)
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            loadPhotoCoroutine(fragment, url)
        }
    }
}
