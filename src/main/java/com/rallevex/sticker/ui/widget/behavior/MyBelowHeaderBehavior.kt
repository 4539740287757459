/*
 * Takes a further dp(52) off BelowHeaderBehavior's scroll range, making the view below the header
 * that much shorter.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.sticker.util.dp

class MyBelowHeaderBehavior(
    context: Context,
    attrs: AttributeSet
) : BelowHeaderBehavior(context, attrs) {

    override fun getScrollRange(v: View): Int {
        return super.getScrollRange(v) - v.dp(52)
    }
}
