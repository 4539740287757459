/*
 * An edit text for a six-character code that draws its own row of six rounded cells in place of
 * the usual text, background and cursor, with one character centred in each cell and the order
 * mirrored for right-to-left locales. onLayout sizes the cells from the view width. onDraw fills
 * the cells, draws the characters, and then outlines either the next empty cell or, when state is
 * non-zero, all six cells in red. Selection is pushed to the end and the selection menu and
 * suggestions are disabled. Text edits go to VerificationTextWatcher, and errorState maps
 * stateEvent through NonZeroPredicate, emitting only when the mapped value changes.
 */
package com.rallevex.sticker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import com.rallevex.sticker.R
import ui.list.dpToPx
import app.ui.widget.NoActionModeCallback
import app.ui.widget.NonZeroPredicate
import app.ui.widget.VerificationTextWatcher
import java.util.Locale

class VerificationEditTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet, R.attr.editTextStyle) {

    var verifyCallback: ((String) -> Unit)? = null

    private var cellWidth = 0

    private var rtl = false

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mode: Int = 1

    private var activeColor = Color.parseColor("#3bca8d")

    private val errorColor = Color.parseColor("#FF482F")

    private var normalColor = Color.parseColor("#f2f2f2")

    private var cellSpacing = 0
    private var cornerRadius: Float = 0.toFloat()
    private var strokeWidth = 0
    private var clipRect: Rect = Rect()

    // 0 为正常状态，其他值为错误状态
    var state = 0
    val stateEvent = MutableLiveData<Int>(0)
    val errorState: LiveData<Boolean> = Transformations.map(stateEvent, NonZeroPredicate(this))
        .distinctUntilChanged()

    init {
        paint.color = normalColor
        cellSpacing = dpToPx(context, 8)
        cornerRadius = dpToPx(context, 4).toFloat()
        strokeWidth = dpToPx(context, 1)
        background = null
        isCursorVisible = false
        isLongClickable = false
        customSelectionActionModeCallback = NoActionModeCallback()
        addTextChangedListener(VerificationTextWatcher(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the callback on detach releases the reference to whatever set it.
        verifyCallback = null
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = text
        // A caret or selection that does not end at the end of the text is collapsed to a caret at
        // the text length, capped at 6.
        if (text == null || selEnd != text.length) {
            setSelection(Math.min(6, this.text?.length ?: 0))
        }
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Six cells share the width left after five gaps. For example, 330 px with 24 px spacing
        // gives (330 - 120) / 6 = 35 px per cell, and integer division drops any remainder.
        cellWidth = ((right - left - cellSpacing * (6 - 1)) / 6)
        // The clip reaches one stroke width past every edge, so outlines centred on the border are
        // not cut off.
        clipRect.set(-strokeWidth, -strokeWidth, right - left + strokeWidth, bottom - top + strokeWidth)
        // Direction follows the default locale, not the view's own layout direction.
        rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val clipRect = clipRect
        // Restoring to this save count in finally undoes the clip even if drawing throws.
        val state = canvas.save()
        canvas.clipRect(clipRect)
        try {
            val w: Float = cellWidth.toFloat()
            val s: Float = cellSpacing.toFloat()
            var xPos: Float = 0f
            val paint = paint

            // The helpers below leave the shared paint in stroke mode, so fill mode is set again
            // here before the backgrounds are drawn.
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL

            // 绘制背景色
            paint.color = normalColor
            for (i in 0 until 6) {
                canvas.drawRoundRect(
                    xPos, paddingTop.toFloat(), xPos + w, height.toFloat() - paddingBottom,
                    cornerRadius, cornerRadius,
                    paint
                )
                xPos += w + s
            }
            // Order matters: fills first, then the text over them, then outlines on top.
            drawText(canvas, cellWidth, cellSpacing)
            if (this.state == 0) {
                drawActiveCell(canvas, cellWidth, cellSpacing)
            } else {
                drawErrorCells(canvas, cellWidth, cellSpacing)
            }
        } finally {
            canvas.restoreToCount(state)
        }
    }

    private fun drawActiveCell(canvas: Canvas, w: Int, s: Int) {
        text?.let { text ->
            var xPos = 0f
            val index = text.length
            // The active cell is the one the next character goes into. With 2 characters it is
            // cell 2, or cell 5 - 2 = 3 from the left in right-to-left.
            val cell = if (rtl) 5 - index else index
            xPos += (w + s) * cell
            paint.color = activeColor
            paint.strokeWidth = strokeWidth.toFloat()
            paint.style = Paint.Style.STROKE
            canvas.drawRoundRect(
                xPos, paddingTop.toFloat(), xPos + w, height.toFloat() - paddingBottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }

    private fun drawErrorCells(canvas: Canvas, w: Int, s: Int) {
        var xPos = 0f
        paint.color = errorColor
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        for (i in 0 until 6) {
            canvas.drawRoundRect(
                xPos, paddingTop.toFloat(), xPos + w, height.toFloat() - paddingBottom,
                cornerRadius, cornerRadius,
                paint
            )
            xPos += w + s
        }
    }

    private fun drawText(canvas: Canvas, width: Int, spacing: Int) {
        val textPaint: TextPaint = getPaint()
        textPaint.color = Color.BLACK
        textPaint.textAlign = Paint.Align.CENTER
        // The baseline centres the glyphs vertically: it is half the canvas height minus the
        // midpoint of the negative ascent and the descent.
        val textY = (canvas.height / 2).toFloat() - (textPaint.descent() + textPaint.ascent()) / 2
        val content = text ?: return
        var xPos = 0f
        var cell = 0
        for (index in 0 until content.length) {
            val char = content[index]
            val cellIndex = cell++
            if (!rtl) {
                canvas.drawText(
                    char.toString(), xPos + width / 2f + (width + spacing) * cellIndex, textY,
                    textPaint
                )
            } else {
                // In right-to-left the first character goes to the rightmost cell, 5, and each
                // later one moves one cell to the left.
                canvas.drawText(
                    char.toString(), xPos + width / 2f + (width + spacing) * (5 - cellIndex), textY,
                    textPaint
                )
            }
        }
    }
}
