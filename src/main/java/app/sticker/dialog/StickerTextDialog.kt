/*
 * Edits a text sticker's content, fill color, stroke, alignment and font in a full-screen,
 * transparent dialog that keeps the keyboard open. The caller sets initialTextState and callbacks
 * before showing it. onViewCreated applies that state to the StrokeEditTextView, builds the color
 * row and one combined options row, and finally copies the state into currentTextState. Each
 * option tap then rewrites currentTextState and applies the change to the editor. Close and
 * confirm both deliver the edited state, and any other dismissal delivers initialTextState.
 * Callbacks is cleared after the first delivery, so exactly one state is reported.
 */
package app.sticker.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cutout.clip.TextStickerState
import app.sticker.edit.listener.IndexClickAdapter
import app.sticker.edit.listener.IntClickAdapter
import app.sticker.edit.listener.PositionClickAdapter
import app.sticker.edit.listener.SelectableColorAdapter
import app.sticker.overlay.FontInfo
import app.sticker.overlay.StyledItem
import app.sticker.overlay.ToggleItem
import app.sticker.util.getLanguage
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.StrokeEditTextView
import ui.list.Wrapper

class StickerTextDialog : DialogFragment() {

    /**
     * Assigned only at the end of onViewCreated; option taps read it, so they must not run before
     * that line.
     */
    lateinit var currentTextState: TextStickerState
    var callbacks: TextStateCallbacks? = null

    lateinit var editText: StrokeEditTextView

    /**
     * Seeds the editor and the option lists, and is what onDismiss reports when the edit is
     * abandoned.
     */
    var initialTextState = TextStickerState(
        "", -1, 0, 0, 0, "",
        0f, 0f, 0f, 0f, false
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Keeps the soft keyboard shown for the dialog's whole life, together with the focus
            // request on the input layer.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_sticker_text, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Callbacks is still set here only when the dialog closes some way other than close or
        // confirm, such as back, so the caller gets the unchanged state.
        callbacks?.onChanged?.invoke(initialTextState)
        callbacks = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the editor fills the screen
        // instead of wrapping its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.et_input)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            // Close and confirm both return the edited state, with the typed text. Clearing
            // callbacks stops onDismiss from then reporting the initial state.
            callbacks?.onChanged?.invoke(currentTextState.copy(textContent = editText.text))
            callbacks = null
            dismiss()
        }
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            callbacks?.onChanged?.invoke(currentTextState.copy(textContent = editText.text))
            callbacks = null
            dismiss()
        }
        editText.apply {
            text = initialTextState.textContent
            setStrokeColor(initialTextState.textStrokeColor)
            setTextColor(initialTextState.textColor)
            inputLayer.requestFocus()
            // 0 = center, 1 = start, 2 = end
            when (initialTextState.textAlign) {
                0 -> {
                    setAlign(Gravity.CENTER)
                }

                1 -> {
                    setAlign(Gravity.START or Gravity.CENTER_VERTICAL)
                }

                2 -> {
                    setAlign(Gravity.END or Gravity.CENTER_VERTICAL)
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.colors).apply {
            // A tapped swatch updates both the stored state and the live preview.
            adapter = IndexClickAdapter { color ->
                currentTextState = currentTextState.copy(textColor = color)
                editText.setTextColor(color)
            }.apply {
                submitList(
                    "FFFFFF 4A4A4A 212121 000000 FF8B7F E3504F FD1738 B71B1C FFFE8D FFEB00 FFBB00 F16C01 FEB197 FC7B4A FB5B23 CE2F04 68D4CA 40C5BA 03958A 005D55 A1E6B7 7ED99E 5DCD85 3CC06A 82B1FE 438AFE 1170FE 0045C8 EA80FD E33EFF C000F9 5F19B2".split(" ")
                        .map {
                            Color.parseColor("#$it")
                        }
                        .map { Wrapper(it) }
                )
            }
        }

        val strokeAdapter = PositionClickAdapter { color ->
            currentTextState = currentTextState.copy(textStrokeColor = color)
            editText.setStrokeColor(color)
        }.apply {
            submitList(
                listOf(
                    ToggleItem(
                        if (initialTextState.textStrokeColor == Color.TRANSPARENT) {
                            R.drawable.ic_border
                        } else R.mipmap.ic_border_white,
                        initialTextState.textStrokeColor != Color.TRANSPARENT
                    )
                ).map { Wrapper(it) }
            )
        }

        val alignAdapter = IntClickAdapter { align ->
            when (align) {
                0 -> {
                    editText.setAlign(Gravity.CENTER)
                }

                1 -> {
                    editText.setAlign(Gravity.START or Gravity.CENTER_VERTICAL)
                }

                2 -> {
                    editText.setAlign(Gravity.END or Gravity.CENTER_VERTICAL)
                }
            }
            currentTextState = currentTextState.copy(textAlign = align)
        }.apply {
            // A single button whose icon matches the starting alignment; any code other than 1 or
            // 2 shows the centered icon.
            submitList(
                listOf(
                    StyledItem(
                        when (initialTextState.textAlign) {
                            1 -> {
                                R.drawable.ic_align_start
                            }

                            2 -> {
                                R.drawable.ic_align_end
                            }
                            else -> R.drawable.ic_align_center
                        },
                        initialTextState.textAlign
                    )
                ).map { Wrapper(it) }
            )
        }

        // launchWhenCreated runs once the lifecycle is at least CREATED; it reads getLanguage and,
        // for English, shrinks the confirm label to 10sp.
        lifecycleScope.launchWhenCreated {
            val language = getLanguage(requireContext()).lowercase()
            if (language.startsWith("en")) {
                view.findViewById<TextView>(R.id.confirm).
                textSize = 10f
            }
        }

        val fontAdapter = SelectableColorAdapter() { fontInfo ->
            currentTextState = currentTextState.copy(fontUrl = fontInfo.fontUrl)
            editText.setFontUrl(fontInfo.fontUrl)
        }.apply {
            val icons = listOf(
                R.drawable.ic_font_default,
                R.drawable.ic_font_arial,
                R.drawable.ic_font_didot,
                R.drawable.ic_font_bodoni,
                R.drawable.ic_font_gills,
                R.drawable.ic_font_avenir,
                R.drawable.ic_font_futura
            )
            val fontUrls = listOf("",
                "fonts/Arial Bold.ttf",
                "fonts/Didot.ttc",
                "fonts/Bodoni 72.ttc",
                "fonts/GillSans.ttc",
                "fonts/Avenir.ttc",
                "fonts/Futura.ttc")
            // zip pairs icons and paths by position, seven of each, and only the entry equal to
            // the starting fontUrl is marked selected.
            submitList(
                icons.zip(fontUrls)
                    .map { (icon, url) -> FontInfo(icon, url, url == initialTextState.fontUrl) }
                    .map { Wrapper(it) }
            )

        }

        // One RecyclerView shows the stroke toggle, the alignment button and the seven fonts, in
        // that order.
        val concatAdapter = ConcatAdapter(strokeAdapter, alignAdapter, fontAdapter)

        view.findViewById<RecyclerView>(R.id.actions).apply {
            adapter = concatAdapter
        }
        // Because this is a copy, edits made through option taps never change the state that
        // onDismiss reports.
        currentTextState = initialTextState.copy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
