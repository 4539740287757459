/*
 * Copies the text after each edit into the view's strokeLayer, keeping the outline layer's text in
 * step.
 */
package app.sticker.edit.listener

import android.text.Editable
import android.text.TextWatcher
import com.rallevex.sticker.edit.StrokeEditTextView

/**
 * 二级描边输入框文本编辑监听
 * */
class StrokeTextWatcher(private val view: StrokeEditTextView) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

	override fun afterTextChanged(s: Editable?) {
		// A null Editable clears the layer's text.
		view.strokeLayer.setText(s?.toString())
	}
}
