package app.sticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.rallevex.sticker.R

/**
 * The progress shown while a request runs. It cannot be cancelled by the user: the screen that showed it
 * dismisses it when the work ends. Its view has a progress part (clProgress), a success part (clSuccess) and a
 * text (tvProgressText) that callers may switch to when the work succeeds.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }
}
