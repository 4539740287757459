/*
 * Draws outlined text by stacking two same-size text views in a FrameLayout. A StrokeLayerTextView
 * sits behind an editable, background-less AppCompatEditText, both centred at 30sp, so the input
 * text draws over the lower layer. Alignment, text and typeface are applied to both layers; the
 * input color and the stroke color go to one layer each. A StrokeTextWatcher on the input and a
 * scroll listener tied to attach and detach link the two layers.
 */
package com.rallevex.sticker.edit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import app.sticker.edit.listener.StrokeLayerTextView
import app.sticker.edit.listener.StrokeScrollListener
import app.sticker.edit.listener.StrokeTextWatcher

class StrokeEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * A single instance kept in a field, so detach removes the same object that attach added.
     */
    val scrollListener: ViewTreeObserver.OnScrollChangedListener = StrokeScrollListener(this)
    lateinit var strokeLayer: StrokeLayerTextView
    lateinit var inputLayer: AppCompatEditText

    init {
        // Added first, so the FrameLayout draws it beneath the edit text.
        StrokeLayerTextView(context).also {
            it.gravity = Gravity.CENTER
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            it.setTextColor(Color.BLACK)
        }.also {
            strokeLayer = it
            addView(
                it,
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        AppCompatEditText(context, null).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            // The EditText's default background adds padding and an underline. Zeroing the padding
            // and removing the background keeps its text in the same position as the stroke
            // layer's.
            setPaddingRelative(0, 0, 0, 0)
            setTextColor(Color.WHITE)
            background = null
        }.also {
            inputLayer = it
            addView(
                it,
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        inputLayer.addTextChangedListener(StrokeTextWatcher(this))
    }

    /**
     * The getter reads the stroke layer. The setter writes both layers, so they match even before
     * any watcher runs.
     */
    var text: String
        get() = strokeLayer.text.toString()
        set(str) {
            inputLayer.setText(str)
            strokeLayer.text = str
        }

    // The scroll listener is added on attach and removed on detach, so the tree observer does not
    // keep holding this view.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    fun setAlign(align: Int) {
        inputLayer.gravity = align
        strokeLayer.gravity = align
    }

    /**
     * An unreadable asset path makes createFromAsset throw. getOrNull turns that into null, and a
     * null typeface makes both views use the default font.
     */
    fun setFontUrl(url: String) {
        val typeface = runCatching {
            Typeface.createFromAsset(context.assets, url)
        }.getOrNull()
        inputLayer.typeface = typeface
        strokeLayer.typeface = typeface
    }

    fun setStrokeColor(color: Int) {
        // A transparent color hides the stroke layer instead of drawing an invisible one. Until
        // this is called, the layer shows in black, the color set in init.
        if (color == Color.TRANSPARENT) {
            strokeLayer.visibility = View.GONE
        } else {
            strokeLayer.setTextColor(color)
            strokeLayer.visibility = View.VISIBLE
        }
    }

    /**
     * Only the top layer changes; the stroke layer's color is set separately through
     * setStrokeColor.
     */
    fun setTextColor(color: Int)   {
        inputLayer.setTextColor(color)
    }

    companion object {
        /**
         * Transparent, so passing this to setStrokeColor hides the stroke layer.
         */
        const val defaultStrokeColor = Color.TRANSPARENT
    }
}
