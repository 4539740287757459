/*
 * A plain view that reports every touch reaching onTouchEvent as handled while consumeTouch is
 * true, and as unhandled when it is false.
 */
package com.rallevex.sticker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class UcropHelpView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    public var consumeTouch = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return consumeTouch
    }
}
