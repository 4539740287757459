/*
 * When a bottom sheet dialog is shown, this finds its design_bottom_sheet view and forces its
 * behavior to expanded. It then adds a SheetStateCallback, which snaps the sheet back to expanded
 * whenever a drag starts.
 */
package app.sticker.dialog

import android.content.DialogInterface
import android.view.View

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object SheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).apply {
            findViewById<View>(R.id.design_bottom_sheet).let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet!!).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(SheetStateCallback(this))
                }
            }
        }
    }
}
