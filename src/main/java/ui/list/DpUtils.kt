/*
 * Converts dp to pixels, rounding: 3dp at density 1.5 gives 5.
 */
package ui.list

import android.content.Context

fun dpToPx(context: Context, dp: Int): Int {
    val density = context.resources.displayMetrics.density
    return (dp.toFloat() * density + 0.5f).toInt()
}
