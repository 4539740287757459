package app.sticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.rallevex.sticker.R

/**
 * Asks to confirm an action (deleting a sticker): confirm runs dismissAction and closes, cancel only closes.
 */
class AgreementDialog : DialogFragment() {

    @JvmField
    var dismissAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener(ShareCallbackListener(this))
        view.findViewById<View>(R.id.rightButton).setOnClickListener(ShareDismissListener(this))
    }
}
