/*
 * Shows a full-screen hint dialog from dialog_hint over a transparent window background. Both
 * buttons dismiss it, but only leftButton runs dismissCallback first. Closing through rightButton,
 * a back press or any other dismissal skips the callback, and onDismiss then clears it. Before the
 * clicks are wired, each button's label size is reduced for a few languages that getLanguage
 * reports.
 */
package app.sticker.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.rallevex.sticker.R

import app.sticker.util.getLanguage

import java.util.Locale

class HintDialog : DialogFragment() {

    @JvmField
    var dismissCallback : (()->Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is stretched to match the screen in both directions and given a transparent
        // background, so only the inflated layout is visible.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_hint, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Smaller text for languages whose button labels run longer
        view.findViewById<Button>(R.id.rightButton).apply {
            // getLanguage's result is upper-cased before matching, so "de" and "DE" both pick
            // 11sp. Any language not listed keeps the size set in the layout.
            when(getLanguage(requireContext()).uppercase(Locale.getDefault())){
                "DE" -> this.textSize = 11F
                "JA" -> this.textSize = 14F
                "RU" -> this.textSize = 13F
            }
        }.setOnClickListener {
            dismiss()
        }
        view.findViewById<Button>(R.id.leftButton).apply {
            // This is the same size table as rightButton. Both blocks must be changed together to
            // keep the two labels matching.
            when(getLanguage(requireContext()).uppercase(Locale.getDefault())){
                "DE" -> this.textSize = 11F
                "JA" -> this.textSize = 14F
                "RU" -> this.textSize = 13F
            }
        }.setOnClickListener{
            dismissCallback?.invoke()
            dismiss()
        }
    }
}
