package app.sticker.dialog

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * behavior should be the one this callback is added to, since setState is called on it rather than on
 * bottomSheet.
 */
class SheetStateCallback(@JvmField val behavior : BottomSheetBehavior<View>) : BottomSheetBehavior.BottomSheetCallback() {

    // Snap back to expanded as soon as the user starts dragging the sheet
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
