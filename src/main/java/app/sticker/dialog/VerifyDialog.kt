package app.sticker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.rallevex.sticker.R

/**
 * Edits the user name: confirm hands the typed name on and shows progress until the host dismisses the
 * dialog or calls showError; cancel (or back) closes it.
 */
class VerifyDialog : DialogFragment() {

    class Callbacks {
        @JvmField var onConfirm: ((String) -> Unit)? = null
        @JvmField var onCancel: (() -> Unit)? = null
    }

    @JvmField
    var userName = ""

    @JvmField
    var callbacks: Callbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.editText).setText(userName)
        view.findViewById<View>(R.id.verifyConfirm).setOnClickListener(VerifyTextListener(this, view))
        view.findViewById<View>(R.id.verifyCancel).setOnClickListener(VerifyDismissListener(this))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbacks?.onCancel?.invoke()
    }

    /**
     * The request failed: back to the input, with the reason on the field.
     */
    fun showError() {
        val view = view ?: return
        view.findViewById<View>(R.id.verify).visibility = View.GONE
        view.findViewById<View>(R.id.verifyConfirm).visibility = View.VISIBLE
        view.findViewById<EditText>(R.id.editText).error = getString(R.string.network_error)
    }
}
