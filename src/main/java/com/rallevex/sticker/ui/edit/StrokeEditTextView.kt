/*
 * Draws outlined, editable text by stacking two full-size layers in a frame, both centred and at
 * 30 sp: a StrokeTextView underneath and an EditText with no background on top. Typed changes go
 * from the EditText to an InputTextWatcher. A scroll listener, registered only while the view is
 * attached, keeps the layers in step. Font and alignment setters apply to both layers, text colour
 * applies only to the top layer, and stroke colour only toggles the lower layer's visibility.
 */
package com.rallevex.sticker.ui.edit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import app.sticker.core.ui.edit.InputTextWatcher
import app.sticker.core.ui.edit.ScrollSyncListener
import app.sticker.core.ui.edit.StrokeTextView

class StrokeEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * This layer is added first, so the frame draws it beneath the EditText.
     */
    private val strokeLayer: StrokeTextView
    private val inputLayer: AppCompatEditText
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = ScrollSyncListener(this)

    init {
        // 初始化描边的TextView
        strokeLayer = StrokeTextView(context).also {
            it.setGravity(Gravity.CENTER)
            it.setTextSize(30f)
            it.setTextColor(Color.BLACK)
            this.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // 初始化输入的EditText
        inputLayer = AppCompatEditText(context).also {
            it.setGravity(Gravity.CENTER)
            it.textSize = 30f
            // Zero padding and a null background make the EditText fill the same box as the stroke
            // layer, without its default underline.
            it.setPaddingRelative(0, 0, 0, 0)
            it.setTextColor(Color.WHITE)
            it.background = null
            this.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // 输入的内容会收到给描边的TextView
        inputLayer.addTextChangedListener(InputTextWatcher(this))

        // Keeps the stroke layer scrolled with the EditText; added in onAttachedToWindow and
        // removed in onDetachedFromWindow so the tree observer does not keep this view alive.
    }

    /**
     * Returns the stroke layer's text rather than the EditText's, so the result depends on that
     * layer being kept in step with the input.
     */
    fun getText() = strokeLayer.text.toString()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    /**
     * 设置字体
     */
    fun setFontUrl(url: String) {
        // A missing or unreadable asset yields null, and both layers then get null instead of
        // keeping their earlier typeface.
        val typeface = runCatching {
            Typeface.createFromAsset(context.assets, url)
        }.getOrNull()
        inputLayer.typeface = typeface
        strokeLayer.typeface = typeface
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(@ColorInt color: Int) {
        inputLayer.setTextColor(color)
    }

    /**
     * 根据描边颜色显示或隐藏描边层
     */
    fun setStrokeColor(@ColorInt color: Int) {
        // Transparent hides the outline layer entirely; any other value only makes it visible, and
        // the colour itself is not applied here.
        if (color == Color.TRANSPARENT) {
            strokeLayer.visibility = View.GONE
        } else {
            strokeLayer.visibility = View.VISIBLE
        }
    }

    /**
     * 设置对齐方式
     */
    fun setAlign(gravity: Int) {
        inputLayer.gravity = gravity
        strokeLayer.gravity = gravity
    }

    /**
     * 设置文字内容
     */
    fun setText(str: String) {
        inputLayer.setText(str)
        strokeLayer.text = str
    }
}
