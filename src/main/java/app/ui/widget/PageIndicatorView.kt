/*
 * Draws one rounded dot per page on a translucent rounded background, and only when there is more
 * than one page. The page listener sets currentIndex when a page is selected, and sets
 * selectedIndex and selectedOffset while the pager scrolls. onDraw lays the dots out left to right
 * in one pass, adding up their widths. The current dot is two dot sizes wide, and during a scroll
 * it shares that width with a neighbouring dot. onMeasure reserves room for every dot plus one
 * extra dot width for the wide one.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.list.dpToPx

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Read by onMeasure and onDraw; the size only follows a change when the view is measured
     * again.
     */
    var count = 0
    /**
     * Settled page; this dot gets the active colour.
     */
    var currentIndex = 0
    /**
     * Page the pager reports as scrolling. It equals currentIndex when moving forward from the
     * current page and differs otherwise.
     */
    var selectedIndex = 0
    /**
     * Fraction of the scroll from selectedIndex toward the next page.
     */
    var selectedOffset = 0f
    private var paddingHorizontal = dpToPx(context, 7)
    private var paddingVertical = dpToPx(context, 4)
    private var cornerRadius = dpToPx(context, 10)
    private var dotSize = dpToPx(context, 6)
    private var dotSpacing = dpToPx(context, 8)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }
    /**
     * Colours are in #AARRGGBB form, so the background and inactive dots are partly transparent.
     */
    private val backgroundColor = Color.parseColor("#66000000")
    private val activeColor = Color.WHITE
    private val inactiveColor = Color.parseColor("#80ffffff")

    // The current dot is drawn double-width and hands its extra width to the next dot while scrolling.
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = backgroundColor

        // With a single page nothing is drawn, not even the background.
        if (count > 1) {
            canvas?.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        }

        if (canvas != null) {
            if (count > 1) {
                // Left edge for the next dot, measured before paddingHorizontal is added.
                var accumulatedWidth = 0f
                for (i in 0 until count) {
                    val left: Float
                    val top: Float
                    val right: Float
                    val bottom: Float
                    if (i == currentIndex) {
                        paint.color = activeColor

                        left = accumulatedWidth + paddingHorizontal
                        top = paddingVertical.toFloat()
                        right = left + dotSize
                        bottom = top + dotSize
                        val size = dotSize.toFloat()
                        // Forward scroll: the current dot shrinks from two sizes toward one. With
                        // size 10 and offset 0.3 it is 17 wide, the next dot is 13, and together
                        // they always make 30.
                        if (selectedIndex == currentIndex) {
                            val actualRight = (2f - selectedOffset) * size + left

                            canvas.drawRoundRect(
                                left,
                                top,
                                actualRight,
                                bottom,
                                size / 2f,
                                size / 2f,
                                paint
                            )
                        } else {
                            // Scroll from another page: the current dot grows by the offset while
                            // the dot at selectedIndex takes 2 minus the offset.
                            val actualRight = left + (1f + selectedOffset) * size

                            canvas.drawRoundRect(
                                left,
                                top,
                                actualRight,
                                bottom,
                                size / 2f,
                                size / 2f,
                                paint
                            )
                        }
                        // Advances by exactly the width just drawn, then the gap, so later dots
                        // shift with the stretch.
                        accumulatedWidth += dotSize * (if (selectedIndex == currentIndex) 2f - selectedOffset else 1f + selectedOffset)
                        accumulatedWidth += dotSpacing
                    } else {
                        paint.color = inactiveColor
                        left = accumulatedWidth + paddingHorizontal
                        top = paddingVertical.toFloat()
                        right = left + dotSize
                        bottom = top + dotSize

                        val size = dotSize.toFloat()
                        // The dot after the current one wraps with % count, so when the last page
                        // is current, dot 0 is its partner.
                        if (selectedIndex == currentIndex && (currentIndex + 1) % count == i) {
                            val actualRight = left + (1f + selectedOffset) * size

                            canvas.drawRoundRect(
                                left,
                                top,
                                actualRight,
                                bottom,
                                size / 2f,
                                size / 2f,
                                paint
                            )
                            accumulatedWidth += dotSize * (1f + selectedOffset)
                        } else if (selectedIndex != currentIndex && i == selectedIndex) {
                            val actualRight = (2f - selectedOffset) * size + left
                            canvas.drawRoundRect(
                                left,
                                top,
                                actualRight,
                                bottom,
                                size / 2f,
                                size / 2f,
                                paint
                            )
                            accumulatedWidth += dotSize * (2f - selectedOffset)
                        } else {
                            // Any other dot keeps the unstretched size.
                            canvas.drawRoundRect(
                                left,
                                top,
                                right,
                                bottom,
                                size / 2f,
                                size / 2f,
                                paint
                            )
                            accumulatedWidth += dotSize
                        }
                        accumulatedWidth += dotSpacing
                    }
                }
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // One dot is always double width, so dots need count + 1 sizes. In dp terms, count 3 gives
        // 14 + 24 + 16 = 54 wide and 4 + 4 + 6 = 14 tall.
        val width = paddingHorizontal * 2 + (count + 1) * dotSize + dotSpacing * (count - 1)
        val height = paddingVertical * 2 + dotSize
        // With no pages the view collapses to zero size, whatever the measure specs say.
        if (count != 0) {
            setMeasuredDimension(width, height)
        } else {
            setMeasuredDimension(0, 0)
        }
    }
}
