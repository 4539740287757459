package app.sticker.util

import android.view.View
import ui.list.dpToPx

// Helpers of the home area (recommend list, header behaviors).

/**
 * dp to pixels in the view's own context, e.g. the header behaviors' 52dp scroll range.
 */
fun View.dp(value: Int): Int = dpToPx(context, value)
