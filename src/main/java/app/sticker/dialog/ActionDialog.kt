/*
 * Shows a bottom sheet built from dialog_action. The action button runs cancelCallback and then
 * closes the sheet, while rightButton only closes it.
 */
package app.sticker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallevex.sticker.R

class ActionDialog : BottomSheetDialogFragment() {

    @JvmField
    var cancelCallback : (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_action, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is cleared on every dismissal, so the sheet holds no reference to the
        // caller's lambda after closing, and a caller must set it again before each showing.
        cancelCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.actionButton).setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        view.findViewById<Button>(R.id.rightButton).setOnClickListener {
            dismiss()
        }
    }
}
