/*
 * A RecyclerView that never intercepts touches, so a drag that starts on a child that consumes it
 * is not taken over for scrolling.
 */
package com.rallevex.sticker.ui.my

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 禁用触摸拦截的 RecyclerView
 */
class DisableInterceptRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

}
