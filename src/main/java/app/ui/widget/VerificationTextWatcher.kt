/*
 * Watches a VerificationEditTextView. After each edit it resets the view's state to 0, calls
 * verifyCallback with the full text once the text is six characters long, publishes the state
 * through stateEvent and redraws the view.
 */
package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import com.rallevex.sticker.ui.widget.VerificationEditTextView

class VerificationTextWatcher(private val view: VerificationEditTextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        view.state = 0
        if (editable?.length == 6) {
            // Runs before stateEvent is set, so any state the callback assigns is the value
            // published.
            view.verifyCallback?.invoke(view.editableText.toString())
        }
        view.stateEvent.value = view.state
        view.invalidate()
    }
}
