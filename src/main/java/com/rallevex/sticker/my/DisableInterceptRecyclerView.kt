/*
 * RecyclerView that never intercepts touches, so child views keep gestures the list would
 * otherwise take over for scrolling.
 */
package com.rallevex.sticker.my

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisableInterceptRecyclerView constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

}
