/*
 * Lets the user paint a matting mask with a finger and draws it over what lies beneath. When mode
 * is not MODE_DISABLE, onDraw tints mattingBitmap with pathColor, replays completedStrokes
 * (matting strokes with SRC, erase strokes with CLEAR), then draws the stroke in progress in
 * highlightColor. onTouchEvent builds currentPath in view coordinates and on lift files a copy in
 * completedStrokes. All drawing shares strokePaint, so drawStrokes sets width, mode and color per
 * stroke.
 */
package app.sticker.edit.listener

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.sticker.brush.path.BrushPath
import java.util.ArrayDeque
import kotlin.math.pow

class BrushView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	companion object {
		/**
		 * MODE_MATTING and MODE_ERASE also serve as the type stored in each BrushPath, which
		 * drawStrokes reads to pick SRC or CLEAR.
		 */
		const val MODE_DISABLE = 0
		const val MODE_MATTING = 1
		const val MODE_ERASE = 2
	}

	@JvmField
	var pathColor: Int = Color.parseColor("#b36E7DFF")
	@JvmField
	var highlightColor: Int = Color.parseColor("#b3FFD86E")

	/**
	 * Off mode 0, matting mode 1, delete mode 2
	 */
	@JvmField
	var mode: Int = MODE_DISABLE
	/**
	 * onLayout sets this to a plain offset, but each ACTION_DOWN replaces it with the inverse of
	 * the view's matrix plus that offset.
	 */
	private val scrollMatrix: Matrix = Matrix()
	@JvmField
	var mattingBitmap: Bitmap? = null
	val srcMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
	val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	private val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
	@JvmField
	val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		strokeWidth = 20f
		isDither = true
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
		strokeJoin = Paint.Join.ROUND
		color = pathColor
		xfermode = srcMode
	}
	private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = pathColor
		isAntiAlias = true
		isFilterBitmap = true
		isDither = true
	}
	@JvmField
	var currentPath: Path = Path()
	/**
	 * Oldest first, since strokes are added with addLast and replayed in this order, so a later
	 * erase clears an earlier matting stroke but not the reverse.
	 */
	@JvmField
	val completedStrokes: ArrayDeque<BrushPath> = ArrayDeque()
	@JvmField
	val undoneStrokes: ArrayDeque<BrushPath> = ArrayDeque()
	private var downPoint: FloatArray? = null
	private var touchSlopSquared: Int =
		ViewConfiguration.get(context).run { scaledTouchSlop * scaledTouchSlop }
	private var moved: Boolean = false
	private var lastTouch = floatArrayOf(0f, 0f)

	init {
		setLayerType(LAYER_TYPE_SOFTWARE, null)
	}

	fun clearAll() {
		completedStrokes.clear()
		undoneStrokes.clear()
		currentPath.reset()
		mattingBitmap = null
	}

	fun drawStrokes(canvas: Canvas?) {
		mattingBitmap?.let { bitmap ->
			bitmapPaint.xfermode = null
			bitmapPaint.color = Color.BLACK
			canvas?.drawBitmap(bitmap, 0f, 0f, bitmapPaint)

			// SRC_IN keeps only pixels where the bitmap was just drawn and repaints them in
			// pathColor, so the mask shows in that color.
			bitmapPaint.xfermode = srcInMode
			bitmapPaint.color = pathColor
			canvas?.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), bitmapPaint)
		}

		val origin = strokePaint.strokeWidth
		val xfermodeOrigin = strokePaint.xfermode

		completedStrokes.forEach { brushPath ->
			strokePaint.strokeWidth = brushPath.strokeSize
			strokePaint.xfermode = if (brushPath.type == MODE_MATTING) srcMode else clearMode
			strokePaint.color = pathColor
			canvas?.drawPath(brushPath.path, strokePaint)
		}
		// Restored so the in-progress stroke below uses the current brush; color is not restored
		// but set before each use.
		strokePaint.strokeWidth = origin
		strokePaint.xfermode = xfermodeOrigin

		strokePaint.color = highlightColor
		canvas?.drawPath(currentPath, strokePaint)
	}

	fun canRedo(): Boolean = undoneStrokes.isNotEmpty()

	fun canUndo(): Boolean = completedStrokes.isNotEmpty()

	fun isMattingMode() = mode != MODE_DISABLE

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (mode == MODE_DISABLE) return
		drawStrokes(canvas)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		scrollMatrix.reset()
		scrollMatrix.postTranslate(-left.toFloat(), -top.toFloat())
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Ignores events with two or more fingers, except the lift of one of them.
		if (event.pointerCount > 1 && event.actionMasked != MotionEvent.ACTION_POINTER_UP) return false
		var update = true
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				// Touches come in the parent's coordinates: undo the layout offset, then any zoom
				// or move of this view.
				matrix.invert(scrollMatrix)
				scrollMatrix.preTranslate(-left.toFloat(), -top.toFloat())
				downPoint = floatArrayOf(event.x, event.y)
					.apply { scrollMatrix.mapPoints(this) }
				lastTouch = floatArrayOf(event.x, event.y)
				moved = false
				update = false
			}
			MotionEvent.ACTION_MOVE -> {
				if (!moved) {
					moved = (event.x - lastTouch[0]).toDouble().pow(2) + (event.y.toDouble() - lastTouch[1]).pow(2) > touchSlopSquared
				}
				if (moved) {
					// The first move past the slop starts the path at the down point; clearing
					// downPoint lets later moves only extend it.
					downPoint?.let { pos ->
						currentPath.reset()
						currentPath.moveTo(pos[0], pos[1])
					}
					downPoint = null
					floatArrayOf(event.x, event.y).apply { scrollMatrix.mapPoints(this) }
						.let { pos -> currentPath.lineTo(pos[0], pos[1]) }
				} else {
					update = false
				}
			}
			MotionEvent.ACTION_POINTER_UP -> {
				// Dragging on with the remaining finger resets currentPath at the next move past
				// the slop, dropping the points drawn so far.
				moved = false
				if (event.pointerCount == 2) {
					// With two pointers the indices are 0 and 1, so lifting 0 gives 1 and lifting
					// 1 gives 0: the finger that stays.
					val alternateIndex = 1 - event.actionIndex
					floatArrayOf(event.getX(alternateIndex), event.getY(alternateIndex))
						.apply { scrollMatrix.mapPoints(this) }
						.let { pos ->
							downPoint = pos
						}
					lastTouch = floatArrayOf(event.getX(alternateIndex), event.getY(alternateIndex))
				}
				update = false
			}
			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
				if (moved) {
					// Copied because currentPath is reset just below; width is the brush size at
					// lift, and a new stroke empties the redo history.
					completedStrokes.addLast(BrushPath(Path(currentPath), strokePaint.strokeWidth, if (mode == MODE_ERASE) MODE_ERASE else MODE_MATTING))
					undoneStrokes.clear()
				}
				currentPath.reset()
				update = false
			}
			else -> update = false
		}

		if (update) invalidate()

		return false
	}

	fun setBrushSize(size: Float) {
		strokePaint.strokeWidth = size
	}

	fun setMattingBitmap(bitmap: Bitmap) {
		mattingBitmap = bitmap
		invalidate()
	}
}
