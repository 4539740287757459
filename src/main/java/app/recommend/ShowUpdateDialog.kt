/*
 * Shows a list dialog built from new-version info, and on a true result it opens the Huawei store
 * through HuaweiStoreHandler.
 */
package app.recommend

import app.sticker.dialog.ListPickerDialog
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.recommend.RecommendFragment

class ShowUpdateDialog(private val fragment: RecommendFragment) : (NewVersionInfo)->Unit{
    override fun invoke(info: NewVersionInfo) {
        with(info) {
            ListPickerDialog().apply {
                // Each !! throws if title, content or done is null. No dialog is created in that
                // case.
                this.title = info.title!!
                this.items = info.content!!
                this.buttonText = info.done!!
                // The store opens only when the dialog reports true.
                onResult = HuaweiStoreHandler(fragment)
            }.show(fragment.childFragmentManager,null)
        }
    }
}
