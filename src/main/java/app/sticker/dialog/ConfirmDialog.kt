/*
 * Asks the user to confirm, using the dialog_confirm layout in the Translucent style.
 * confirmButton reports true and rightButton reports false through resultCallback, and each then
 * dismisses the dialog.
 */
package app.sticker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.rallevex.sticker.R

class ConfirmDialog : DialogFragment() {

    @JvmField
    var resultCallback : ((Boolean)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is cleared after super, so a back press or any other dismissal reports
        // nothing, and the lambda is not held after closing.
        resultCallback = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            resultCallback?.invoke(true)
            dismiss()
        }
        // This is looked up as a plain View, so any clickable view with this id works.
        view.findViewById<View>(R.id.rightButton).setOnClickListener {
            resultCallback?.invoke(false)
            dismiss()
        }
    }
}
