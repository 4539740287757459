/*
 * TextView that draws its text as a 6dp outline with round joins and caps instead of filled
 * glyphs.
 */
package app.sticker.edit.listener

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.sticker.util.dp

/**
 *  设置底部描边
* */
class StrokeLayerTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Reapplied after super.onLayout on every layout pass; the values never change, so repeats
		// are idempotent.
		paint.apply {
			style = Paint.Style.STROKE
			strokeJoin = Paint.Join.ROUND
			strokeCap = Paint.Cap.ROUND
			isDither = true
			strokeWidth = dp(6).toFloat()
		}
	}
}
