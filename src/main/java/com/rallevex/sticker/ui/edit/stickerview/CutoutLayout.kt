/*
 * Hosts the editable stickers and switches between arranging them (editMode 0) and a brush cutout
 * mode (any other value). In mode 0, touches pass through the base class into onStickerTouch,
 * hitTestStickers, onStickerDrag and onStickerScale, which act on the helper's selected sticker or
 * fall back to stickers[0]. onDraw paints the stickers, the current layer and the helper stickers,
 * and dispatchDraw adds dashed alignment guides while a finger is down. In other modes, touches
 * feed the scale detector and the BrushView, and dispatchDraw draws a magnifier through
 * cutoutMask. setSourceBitmap fits stickers[0] to the view, and setCutoutBitmap records the brush
 * paths for that sticker's key in cutoutBitmaps.
 */
package com.rallevex.sticker.ui.edit.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import com.rallevex.sticker.ui.cutout.brush.BrushPath
import com.rallevex.sticker.ui.edit.BrushView
import com.rallevex.sticker.ui.edit.CutoutMask
import com.rallevex.sticker.ui.edit.layer.Layer
import e.f.b.c.x.h
import e.j.a.e.a.k
import unnamed.StickerCallback

/**
 * Sticker editing view class
 */
class CutoutLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StickerView(context, attrs, 0) {
    var editTextCallback: ((EditTextInfo) -> Unit)? = null
    /**
     * Receives (canUndo, canRedo) from the brush each time a single-pointer brush gesture ends
     * with UP or CANCEL.
     */
    var redoUndoStateListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * True only while a single-pointer DOWN or MOVE has gone to a ready brush; it gates the
     * magnifier in dispatchDraw.
     */
    private var isTouchDrawing = false
    /**
     * Makes the haptic pulse fire once each time the guided sticker reaches a rotation that is a
     * multiple of 90; it is cleared when the rotation leaves that set.
     */
    private var hapticFired = false
    /**
     * Set on every mode-0 touch event except UP and CANCEL, so guides show only while a gesture is
     * in progress.
     */
    private var showGuides = false
    val pointerMode = 1
    /**
     * 0 routes touches to sticker handling and enables sticker drawing in onDraw; any other value
     * routes touches to the brush and draws no stickers.
     */
    var editMode = 0
    val stickerFrame = StickerFrame(context)
    /**
     * Index 0 is drawn last, so it appears on top, and new copies are inserted there. Several
     * methods index stickers[0] directly, which is why init seeds one entry.
     */
    val stickers = mutableListOf<StickerImage>()
    /**
     * Keyed by StickerImage.key; each value holds the brush paths and matting bitmap for that
     * sticker's cutout. A duplicated sticker gets the same pair objects under its new key.
     */
    val cutoutBitmaps = hashMapOf<String, Pair<List<BrushPath>, Bitmap?>>()
    private var defaultLayer = Layer.Empty
    /**
     * applyStickerEdits(false) resets this to defaultLayer.
     */
    var currentLayer = defaultLayer
    /**
     * Holds the magnifier's center, scale, clip and paint; onTouchEvent updates its center from
     * the brush finger.
     */
    private val cutoutMask = CutoutMask(h.n0(this, 80))
    private lateinit var image: AppCompatImageView
    private lateinit var sourceBitmap: Bitmap
    private lateinit var brush: BrushView
    /**
     * Gap left between the sticker bounds and the end of each guide line; a guide is drawn only
     * when the space on that side exceeds it.
     */
    private val guideMargin = h.m0(context, 20)
    private val guidePath = Path()
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3BCA8D")
        style = Paint.Style.STROKE
        strokeWidth = 4f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        pathEffect = DashPathEffect(
            floatArrayOf(
                h.m0(context, 10).toFloat(),
                h.m0(context, 10).toFloat()
            ), 0f
        )
    }
    /**
     * The gesture detector sees every touch event in both modes, while the scale detector is fed
     * only outside mode 0.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
    private val gestureDetector = GestureDetector(context, GestureListener(this))

    /**
     * The image and brush children start gone and centered; nothing in this class makes them
     * visible.
     */
    init {
        image = AppCompatImageView(context).apply {
            isGone = true
        }
        addView(
            image,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        brush = BrushView(context).apply {
            isGone = true
        }
        addView(
            brush,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // Lets children draw outside this layout's bounds.
        clipChildren = false
        // View.post defers this runnable to the UI thread instead of running it during
        // construction.
        post(LayoutRunnable(this))

        stickerFrame.setSize(h.n0(this, 20), h.n0(this, 20))

        // Seeds stickers so that stickers[0] exists; the key is the current time in milliseconds.
        stickers += StickerImage(System.currentTimeMillis().toString())
            .apply { attachFrame(stickerFrame) }


    }

    /**
     * First offers the event to the helper's selected sticker with two callbacks. If that sticker
     * does not take the event, the StickerImages are tried in order, and firstOrNull stops at the
     * first that handleTouch reports as touched. Stickers checked before that hit are deselected,
     * and stickers after it keep their state. If the helper sticker took the event, every
     * StickerImage is deselected instead.
     */
    override fun onStickerTouch(event: MotionEvent) {
        var mHandled = false
        val mField = stickerHelper.selectedSticker?.let {
            stickerHelper.handleTouch(
                it, event,
                StickerCallback(0, stickerHelper, event),
                StickerCallback(1, stickerHelper, event)
            )
        } ?: false

        if (mField) {
            stickerHelper.selectedSticker?.let { h.f1(stickerHelper.stickers, it) }
        }
        if (!mField) {
            stickers.firstOrNull {
                val touched = stickerHelper.handleTouch(
                    it,
                    event,
                    null
                ) { sticker ->
                    sticker.selected = false
                    // Marks that a duplicate was made, so h.f1 is skipped for the touched sticker
                    // below.
                    mHandled = true
                    stickers.add(
                        0, (sticker.parentSticker() as StickerImage).apply {
                            this.key = System.currentTimeMillis().toString()
                            selected = true
                            matrix.postTranslate(100f, 100f)

                            cutoutBitmaps[(sticker as StickerImage).key!!]?.let {
                                cutoutBitmaps[key!!] = Pair(it.first, it.second)
                            }
                        }
                    )
                }
                if (!touched) {
                    it.selected = false
                }
                touched
            }.let {
                if (it != null && !mHandled) {
                    h.f1(stickers, it)
                }
            }
        } else {
            stickers.forEach {
                it.selected = false
            }
        }
    }

    /**
     * Clears the selection, then walks the helper stickers in list order. The first hit becomes
     * selectedSticker and ends the loop, and every miss before it is deselected. With no helper
     * hit, it returns true if any StickerImage is hit, without changing the selection; an empty
     * stickers list gives false.
     */
    override fun hitTestStickers(event: MotionEvent): Boolean {
        stickerHelper.selectedSticker = null
        var stickerFound = false
        for (sticker in stickerHelper.stickers) {
            val res = stickerHelper.hitTest(sticker, event)
            if (!res) {
                sticker.selected = false
            } else {
                val selected = stickerHelper.selectedSticker
                if (selected != null && selected != sticker) {
                    selected.selected = false
                }
                stickerHelper.selectedSticker = sticker
                stickerFound = true
                break
            }
        }
        if (!stickerFound) {
            if (stickers.isEmpty()) {
                return false
            } else {
                stickers.forEach {
                    if (stickerHelper.hitTest(it, event)) {
                        return true
                    }
                }
            }
            return false
        }
        return stickerFound
    }

    /**
     * The scale is applied before the rotation, both around the gesture pivot. For example, factor
     * 1.1 and 5 degrees make the sticker 10% larger and turn it 5 degrees about that point. The
     * fallback to stickers[0] applies only when that sticker is selected.
     */
    override fun onStickerScale(scaleFactor: Float, rotationDegree: Float, pivotX: Float, pivotY: Float) {
        stickerHelper.selectedSticker?.let {
            it.matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)
            it.matrix.postRotate(rotationDegree, pivotX, pivotY)
        }
        if (stickerHelper.selectedSticker == null) {
            stickers[0].let {
                if (it.selected) {
                    it.matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)
                    it.matrix.postRotate(rotationDegree, pivotX, pivotY)
                }
            }
        }
    }

    /**
     * Unlike scaling, the fallback drag moves stickers[0] whether or not it is selected.
     */
    override fun onStickerDrag(deltaX: Float, deltaY: Float, event: MotionEvent) {
        stickerHelper.selectedSticker?.let {
            stickerHelper.translate(it, deltaX, deltaY)
        }
        if (stickerHelper.selectedSticker == null) {
            stickerHelper.translate(stickers[0], deltaX, deltaY)
        }
    }

    /**
     * Children are drawn once normally and, during a brush stroke, a second time magnified inside
     * the mask.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (brush.isReady() && isTouchDrawing) {
            cutoutMask.let { mask ->
                val drawCanvas = canvas!!
                val position = mask.magnifierPosition(width, height)
                // Draw a magnified copy of the content around the touch point inside the mask
                drawCanvas.withClip(mask.clipPath) {
                    mask.matrix.reset()
                    // The translation puts the touch point at the magnifier position. With scale
                    // 2, center (100,50) and position (80,80), the shift is (-120,-20), so
                    // (100,50) maps to (200,100) and then to (80,80).
                    mask.matrix.postScale(mask.scale, mask.scale)
                    mask.matrix.postTranslate(
                        -(mask.centerX * mask.scale - position.first),
                        -(mask.centerY * mask.scale - position.second)
                    )
                    withMatrix(mask.matrix) {
                        super.dispatchDraw(drawCanvas)
                    }
                    // A small circle of radius/8 marks the touch point, and a thicker stroke
                    // outlines the clip border.
                    mask.paint.strokeWidth = 5f
                    mask.circlePath.reset()
                    mask.circlePath.addCircle(
                        position.first,
                        position.second,
                        mask.radius / 8f,
                        Path.Direction.CW
                    )
                    drawPath(mask.circlePath, mask.paint)
                    mask.paint.strokeWidth = 20f
                    drawPath(mask.clipPath, mask.paint)
                }
            }
        }
        if (showGuides) {
            // Prefers stickers[0] when it is selected and otherwise uses the helper's selection.
            val guideSticker = if (stickers[0].selected) stickers[0] else stickerHelper.selectedSticker
            guideSticker?.let { sticker ->
                if (!sticker.selected) {
                    // Returning here ends dispatchDraw, so an unselected sticker gets no guides.
                    return
                }
                // Guides appear only when the value passed through k.f1 for the rotation is a
                // multiple of 90.
                if (k.f1(sticker.rotation()) % 90 == 0) {
                    // The box is the sticker's own rectangle, grown by any padding, and then
                    // mapped into view coordinates by the sticker's matrix.
                    val tempRect = Sticker.tempRect
                    val padding = sticker.padding
                    if (padding == null) {
                        tempRect.set(0f, 0f, sticker.width(), sticker.height())
                    } else {
                        tempRect.set(
                            -padding.dx,
                            -padding.dy,
                            padding.dx + sticker.width(),
                            padding.dy + sticker.height()
                        )
                    }
                    sticker.matrix.mapRect(tempRect)
                    // Each guide runs from a view edge to within guideMargin of the box, along the
                    // box's center line, and only if that center lies inside the view. For
                    // example, with margin 40, left 200 and centerY 300, the line goes from
                    // (0,300) to (160,300).
                    if (tempRect.left.toInt() > guideMargin
                        && height > tempRect.centerY().toInt()
                        && tempRect.centerY().toInt() >= 0
                    ) {
                        guidePath.reset()
                        guidePath.moveTo(
                            0f, tempRect.centerY()
                        )
                        guidePath.lineTo(
                            tempRect.left - guideMargin, tempRect.centerY()
                        )
                        if (canvas != null) {
                            canvas.drawPath(guidePath, guidePaint)
                        }
                    }
                    if (tempRect.right.toInt() < width - guideMargin
                        && height > tempRect.centerY().toInt()
                        && tempRect.centerY().toInt() >= 0
                    ) {
                        guidePath.reset()
                        guidePath.moveTo(
                            tempRect.right + guideMargin, tempRect.centerY()
                        )
                        guidePath.lineTo(width.toFloat(), tempRect.centerY())
                        if (canvas != null) {
                            canvas.drawPath(guidePath, guidePaint)
                        }
                    }
                    if (tempRect.top.toInt() > guideMargin
                        && width > tempRect.centerX().toInt()
                        && tempRect.centerX().toInt() >= 0
                    ) {
                        guidePath.reset()
                        guidePath.moveTo(
                            tempRect.centerX(), 0f
                        )
                        guidePath.lineTo(
                            tempRect.centerX(), tempRect.top - guideMargin
                        )
                        if (canvas != null) {
                            canvas.drawPath(guidePath, guidePaint)
                        }
                    }
                    if (tempRect.bottom.toInt() < height - guideMargin
                        && width > tempRect.centerX().toInt()
                        && tempRect.centerX().toInt() >= 0
                    ) {
                        guidePath.reset()
                        guidePath.moveTo(
                            tempRect.centerX(), tempRect.bottom + guideMargin
                        )
                        guidePath.lineTo(
                            tempRect.centerX(), height.toFloat()
                        )
                        if (canvas != null) {
                            canvas.drawPath(guidePath, guidePaint)
                        }
                    }
                    if (!hapticFired) {
                        hapticFired = true
                        performHapticFeedback(0, 2)
                    }
                } else {
                    hapticFired = false
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until setSourceBitmap has run, because the
     * backing property is lateinit.
     */
    fun getSourceBitmap(): Bitmap = sourceBitmap

    fun hideCutoutViews() {
        editMode = 0
        image.isGone = true
        brush.isGone = true
        invalidate()
    }

    /**
     * Committing releases and forgets the saved stickers and keeps the current helper list.
     * Cancelling releases and removes every SavableSticker, then puts the saved ones back at the
     * front in their saved order. The removals are collected first so the list is not changed
     * while it is being iterated.
     */
    fun applyStickerEdits(commit: Boolean) {
        if (commit) {
            stickerHelper.savableStickers.forEach {
                it.release()
            }
            stickerHelper.savableStickers.clear()
        } else {
            val stickersToRemove = mutableListOf<Sticker>()
            stickerHelper.stickers.forEach {
                if (it is SavableSticker) {
                    it.release()
                    stickersToRemove.add(it)
                }
            }
            stickersToRemove.forEach {
                stickerHelper.stickers -= it
            }
            stickersToRemove.clear()
            // Reversing before each add(0) keeps the order. For saved [A,B], B is inserted and
            // then A, giving [A,B,...].
            stickerHelper.savableStickers.reversed().forEach {
                stickerHelper.stickers.add(0, it)
            }
            stickerHelper.savableStickers.clear()
        }
        if (!commit) {
            currentLayer = defaultLayer
        }
        invalidate()
    }

    fun resetViewTranslation() {
        image.translationX = 0f
        image.translationY = 0f

        brush.translationX = 0f
        brush.translationY = 0f
    }

    /**
     * Draws in mode 0 only: the StickerImages from last to first, then the current layer's path
     * unless its color is transparent, then the helper stickers reversed so that their index 0
     * ends on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (editMode == 0) {
            for (i in stickers.size - 1 downTo 0) {
                stickers[i].draw(canvas)
            }
            currentLayer.run {
                canvas!!
                this@run.color.let { color ->
                    if (color != Color.TRANSPARENT) {
                        this.paint.color = color
                        canvas.drawPath(path, this@run.paint)
                    }
                }
            }
            stickerHelper.stickers.reversed().forEach {
                it.draw(canvas)
            }
        }
    }

    /**
     * Intercepting every event means the child views never receive touches directly; the brush
     * gets them only when onTouchEvent forwards them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Always returns true, so this view keeps receiving the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        if (editMode == 0) {
            return super.onTouchEvent(event).also {
                showGuides = !(event?.actionMasked == MotionEvent.ACTION_UP ||
                        event?.actionMasked == MotionEvent.ACTION_CANCEL)
                if (!showGuides) {
                    // Redraws on release so the guides disappear.
                    invalidate()
                }
            }
        }else {
            scaleDetector.onTouchEvent(event)
            // Multi-touch events skip the brush, leaving them to the scale detector.
            if (brush.isReady() && event!!.pointerCount == 1) {
                cutoutMask.centerX = event.x
                cutoutMask.centerY = event.y
                // Becomes false on UP or CANCEL, so the invalidate below removes the magnifier.
                isTouchDrawing = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE

                brush.onTouchEvent(event)

                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    redoUndoStateListener?.invoke(brush.canUndo(), brush.canRedo())
                }
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    invalidate()
                }
            }
        }

        return true
    }

    fun setBrushSize(size: Float) {
        brush.setBrushSize(size)
    }

    /**
     * Replaces the top sticker's bitmap and overwrites its cutoutBitmaps entry. The entry holds
     * the brush's finished paths plus a copy of the in-progress path with the current stroke
     * width, together with the matting bitmap.
     */
    fun setCutoutBitmap(bitmap: Bitmap) {
        resetViewTranslation()
        stickers[0].bitmap = bitmap


        cutoutBitmaps[stickers[0].key!!] = brush.run {
            val paths = paths.toMutableList().apply {
                // Brush mode 2 is stored as path type 2, every other mode as type 1
                add(BrushPath(Path(currentPath), paint.strokeWidth, if (mode != 2) 1 else 2))
            }
            Pair(paths, mattingBitmap)
        }
        invalidate()
    }

    fun setMattedBitmap(bitmap: Bitmap) {
        // The brush is reset before the new matting bitmap is handed to it.
        brush.reset()
        brush.setMattingBitmap(bitmap)
    }

    /**
     * Fits stickers[0], including its padding, inside the view and centers it. For example, a
     * 400x200 sticker in a 1000x800 view compares 200000 with 320000, picks 1000/400 = 2.5,
     * becomes 1000x500, and is then shifted so its center lands at (500,400). The view must
     * already have a size, since the scale is derived from width and height.
     */
    fun setSourceBitmap(bitmap: Bitmap) {
        bitmap.let {
            stickers[0].apply {
                this@apply.bitmap = bitmap
                this.selected = true
                val rect = Rect(0, 0, this@CutoutLayout.width, this@CutoutLayout.height)
                matrix.reset()
                val w = width() + (padding?.dx ?: 0f) * 2
                val h = height() + (padding?.dy ?: 0f) * 2
                val rw = rect.width() - (padding?.totalPadding() ?: 0)
                val rh = rect.height() - (padding?.totalPadding() ?: 0)
                center[0] = width() / 2f
                center[1] = height() / 2f
                // Compares aspect ratios without dividing: if the sticker is relatively taller
                // than the space, height limits the scale, otherwise width does.
                val scale = if (h * rw > w * rh) {
                    rh / h
                } else {
                    rw / w
                }
                matrix.postScale(scale, scale, center[0], center[1])
                val mappedCenter =
                    floatArrayOf(width() / 2f, height() / 2f)
                matrix.mapPoints(mappedCenter)
                matrix.postTranslate(
                    rect.centerX() - mappedCenter[0],
                    rect.centerY() - mappedCenter[1]
                )
            }

            image.setImageBitmap(it)

            brush.let {
                // The brush is sized to the bitmap's pixel dimensions.
                it.updateLayoutParams {
                    width = bitmap.width
                    height = bitmap.height
                }
            }
            sourceBitmap = it
            invalidate()
        }
    }
}
