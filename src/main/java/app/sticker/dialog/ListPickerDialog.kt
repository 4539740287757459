/*
 * Shows a titled, numbered list of strings in a full-screen dialog with one confirm button and a
 * close control, and reports the choice through onResult. Callers set title, items, buttonText and
 * onResult before showing it. The result is true for the button and false for close, and no result
 * is reported for any other dismissal.
 */
package app.sticker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.sticker.adapter.keyword.KeywordAdapter
import com.rallevex.sticker.R
import ui.list.Wrapper

class ListPickerDialog : DialogFragment() {

    var title: String? = null
    var items: List<String>? = null
    var buttonText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_Dark_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_keyword_list, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the listener here means a dismissal by back or an outside tap reports no
        // result.
        onResult = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copies let Kotlin smart-cast the mutable properties to non-null after the check
        // below.
        val title = title
        val items = items
        val buttonText = buttonText
        // If any input is missing, the inflated layout stays unbound and no listeners are
        // attached.
        if (title.isNullOrEmpty() || items == null || buttonText.isNullOrEmpty()) {
            return
        }
        view.findViewById<TextView>(R.id.title).setText(title)
        view.findViewById<RecyclerView>(R.id.keywords).adapter = KeywordAdapter().apply {
            // Items are numbered from 1, so ["red", "blue"] becomes "1.red" and "2.blue", each
            // wrapped for the adapter.
            submitList(items
                .mapIndexed { index, s -> "${index + 1}.$s" }
                .map { Wrapper(it) })
        }

        view.findViewById<Button>(R.id.done).apply {
            setText(buttonText)
            setOnClickListener {
                onResult?.invoke(true)
                // Clearing the listener before dismiss makes it fire at most once per showing.
                onResult = null
                dismiss()
            }
        }
        view.findViewById<View>(R.id.close).setOnClickListener {
            onResult?.invoke(false)
            onResult = null
            dismiss()
        }
    }

    var onResult: ((Boolean) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
