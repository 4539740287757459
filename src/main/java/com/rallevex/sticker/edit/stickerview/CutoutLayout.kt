/*
 * Provides a sticker canvas that edits a cutout in two modes chosen by state. In INITIAL_STATE,
 * touches go through StickerView's callbacks (onTouchDown, onDrag, onScaleRotate, onTouchEnd) to
 * move, scale, select or duplicate stickers, and snap guides are drawn while a finger is down. In
 * the other mode, touches go to the scale detector and to a BrushView, which shows a magnifier
 * while painting. Local bitmap stickers and the helper's stickers are drawn with a layer fill
 * between them. setSourceBitmap needs the view to be laid out first, and setCutoutBitmap stores
 * brush strokes per sticker id in cutoutCache.
 */
package com.rallevex.sticker.edit.stickerview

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
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.cutout.clip.AddStickerAction
import app.cutout.clip.BitmapSticker
import app.cutout.clip.CloseHiddenDecorator
import app.cutout.clip.CutoutClipRunnable
import app.cutout.clip.CutoutGestureListener
import app.cutout.clip.CutoutScaleListener
import app.cutout.clip.RemoveStickerAction
import app.cutout.clip.Sticker2
import app.cutout.clip.StickerView
import app.cutout.clip.TextSticker
import app.cutout.clip.TextStickerState
import app.sticker.brush.path.BrushPath
import app.sticker.edit.listener.BrushView
import app.sticker.edit.listener.CirclePathHelper
import app.sticker.overlay.StickerOverlay

import app.sticker.util.selectOnly
import ui.list.dpToPx

import kotlin.math.roundToInt

class CutoutLayout(
    context: Context,
    attrs: AttributeSet?
) : StickerView(
    context,
    attrs
) {

    companion object {
        /**
         * onDraw and onTouchEvent only compare state against INITIAL_STATE, so any other value,
         * BRUSH_MODE included, routes touches to the brush and skips sticker drawing.
         */
        const val INITIAL_STATE = 0
        const val BRUSH_MODE = 1
    }



    /**
     * Read by onDraw and onTouchEvent on every frame and event, so a change only takes effect
     * after the next invalidate or touch.
     */
    var state = INITIAL_STATE

    /**
     * Assigned only in setSourceBitmap. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceBitmap: Bitmap
    private set


    /**
     * True only while a single finger is down or moving in matting mode. It gates the magnifier in
     * dispatchDraw.
     */
    private var drawing = false

    private var hapticFired = false // Haptic feedback flag for the snap guide line
    private var touchActive = false // Only show guide line while user drags, not on every draw
    private var dragTarget: BitmapSticker? = null // Local sticker hit on touch down

    /**
     * Decorator of the first sticker. Its boundsWidth and boundsHeight pad the sticker rectangle
     * in both the snap guides and the fit in setSourceBitmap.
     */
    private val overlayDrawer = CloseHiddenDecorator(context).apply {
        setBounds(dpToPx(context, 20), dpToPx(context, 20))
    }

    /**
     * Called with canRedo first and canUndo second, after each single-finger brush stroke ends
     * with UP or CANCEL.
     */
    @JvmField
    var redoUndoStateListener: ((canRedo: Boolean, canUndo: Boolean) -> Unit)? = null

    // --- Bitmap Cache to Preserve Cutouts ---
    @JvmField
    val stickers = mutableListOf<BitmapSticker>()

    /**
     * Maps a sticker id to its saved brush strokes and matting bitmap. A duplicated sticker gets a
     * new Pair holding the same list and bitmap references as its source.
     */
    @JvmField
    val cutoutCache = hashMapOf<String, Pair<List<BrushPath>, Bitmap?>>()

    @JvmField
    var defaultLayer = StickerOverlay.DEFAULT
    /**
     * commitBrushStrokes(false) resets this to defaultLayer, while a commit keeps whatever layer
     * was chosen.
     */
    @JvmField
    var currentLayer = defaultLayer


    // Magnified cursor preview shown while brushing
    private val cursorOverlay = CirclePathHelper(size = dpToPx(context, 80))

    // --- Guide Line Configs ---
    private val guidePadding = dpToPx(context, 20)
    /**
     * Reused for each of the four guide lines and reset before each one.
     */
    private val guidePath = Path()

    /**
     * The dash intervals are 10dp drawn and 10dp skipped, converted to pixels for the current
     * density.
     */
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3BCA8D")
        style = Paint.Style.STROKE
        strokeWidth = 4f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        pathEffect = DashPathEffect(
            floatArrayOf(
                dpToPx(context, 10).toFloat(),
                dpToPx(context, 10).toFloat()
            ), 0f
        ) // Dashed for X-Lines
    }

    // --- Actions ---
    fun hideEditing() {
        // Clears state back to INITIAL_STATE, so touches return to sticker handling and stickers
        // are drawn again.
        state = INITIAL_STATE
        image.visibility = View.GONE
        brush.visibility = View.GONE
        invalidate()
    }

    fun resetTranslations() {
        image.translationX = 0f
        image.translationY = 0f
        brush.translationX = 0f
        brush.translationY = 0f
    }

    /**
     * Clears the brush before handing it the new matting bitmap, so old strokes are not applied to
     * the new bitmap.
     */
    fun setMattedBitmap(mattedBitmap: Bitmap) {
        brush.clearAll()
        brush.setMattingBitmap(mattedBitmap)

    }

    /**
     * Puts the finished bitmap on the first sticker and caches the brush strokes under its id, so
     * that sticker's edit can be restored later.
     */
    fun setCutoutBitmap(originalBitmap: Bitmap) {


        resetTranslations()

        // init always adds one sticker, so first() has an element unless the public list was
        // emptied.
        stickers.first().bitmap = originalBitmap
        // Throws if the first sticker has no id.
        val selectedStickerId = stickers.first().stickerId!!

        // toMutableList copies the list, so appending the in-progress path below leaves
        // brush.completedStrokes unchanged.
        val strokesToSave = brush.completedStrokes.toMutableList()
        // Lưu nguyên path hiện tại theo mode đang active (paint/erase)
        // BrushView chỉ lưu 1 currentPath, mode nào đang vẽ thì lưu mode đó
        val dominantMode = if (brush.mode != 2) {
            // Any brush mode other than 2 is saved as type 1. For example, mode 0 is stored as 1.
            1
        } else {
            2
        }
        // Path(brush.currentPath) copies the path, so a later reset of the brush's current path
        // does not change the cached stroke.
        val currentPathItem = BrushPath(
            path = Path(brush.currentPath),
            strokeSize = brush.strokePaint.strokeWidth,
            type = dominantMode
        )

        strokesToSave.add(currentPathItem)

        val cutoutResult = brush.mattingBitmap
        // Overwrites any earlier entry for the same sticker id.
        cutoutCache[selectedStickerId] = Pair(strokesToSave, cutoutResult)


        invalidate()
    }

    fun setBrushSize(size: Float) {
        brush.setBrushSize(size)
    }

    lateinit var image: AppCompatImageView


    // --- Gestures ---
    private val scaleDetector = ScaleGestureDetector(context, CutoutScaleListener(this))

    /**
     * Receives every touch event before the state-specific handling.
     */
    private val gestureDetector = GestureDetector(context, CutoutGestureListener(this))


    lateinit var brush: BrushView

    var editTextCallback: ((TextStickerState) -> Unit)? = null

    /**
     * image is added before brush, so the brush is drawn above it. Both start hidden and centered
     * at their content size.
     */
    init {

        image = AppCompatImageView(context).apply {
            visibility = View.GONE
        }
        val viewLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(image, viewLayoutParams)

        brush = BrushView(context).apply {
            visibility = View.GONE

        }
        val brushViewParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(brush, brushViewParams)

        // Children are not clipped to this layout's bounds.
        clipChildren = false // Allow drawing outside


        // Initial State
        post(CutoutClipRunnable(this))

        val stickerImage = BitmapSticker(
            stickerId = System.currentTimeMillis().toString(),
        )
        // Only this initial sticker gets overlayDrawer. Duplicates get whatever copy() carries
        // over.
        stickerImage.decorator = overlayDrawer

        stickers.add(stickerImage)
    }

    /**
     * First lets the helper handle a tap on its current sticker's icons. If that is not handled,
     * the tap checks the local stickers' icons, where a hit either duplicates the sticker or
     * selects it.
     */
    override fun onTouchEnd(event: MotionEvent) {
        val helper = stickerHelper
        val current = helper.currentSticker
        // These are captured before handleIconTouch because an icon action may change selection or
        // flip. Comparing afterwards separates a plain tap from an icon tap.
        val wasSelected = current?.showDecorator == true
        val wasFlipped = current?.flipped == true
        val handled = if (current == null) {
            false
        } else {
            helper.handleIconTouch(current, event, RemoveStickerAction(helper), AddStickerAction(helper))
        }
        if (handled) {
            helper.currentSticker?.let {
                selectOnly(helper.stickers, it)
                // A tap on the selected text sticker (not on its icons) opens the text dialog with
                // its state; the sticker is hidden until the dialog hands a state back.
                if (it === current && it is TextSticker && wasSelected && it.flipped == wasFlipped) {
                    it.visible = false
                    editTextCallback?.invoke(it.toState() as TextStickerState)
                }
            }
        }
        // This branch always returns, so the deselect loop at the end only runs after the helper
        // handled the tap.
        if (!handled) {
            var duplicated = false
            // firstOrNull stops at the first hit. Stickers checked before it lose their decorator,
            // and stickers after it keep their current state.
            val touched = stickers.firstOrNull { candidate ->
                // Duplicate the tapped sticker along with its cached cutout data
                val hit = stickerHelper.handleIconTouch(candidate, event, null) { sticker ->
                    sticker.showDecorator = false
                    duplicated = true
                    val copy = sticker.copy() as BitmapSticker
                    copy.stickerId = System.currentTimeMillis().toString()
                    copy.showDecorator = true
                    // Offsets the copy by 100 px in each direction, so it does not sit exactly
                    // over the original.
                    copy.matrix.postTranslate(100f, 100f)
                    val cached = cutoutCache[(sticker as BitmapSticker).stickerId!!]
                    if (cached != null) {
                        cutoutCache[copy.stickerId!!] = Pair(cached.first, cached.second)
                    }
                    // Index 0 is hit-tested first and drawn last by onDraw's reversed loop, so the
                    // copy appears on top.
                    stickers.add(0, copy)
                }
                if (!hit) {
                    candidate.showDecorator = false
                }
                hit
            }
            // After a duplication the tap is fully handled. Otherwise the first sticker hit is
            // passed to selectOnly.
            if (touched == null || duplicated) return
            selectOnly(stickers, touched)
            return
        }
        // A tap handled on a helper sticker deselects every local sticker.
        stickers.forEach { it.showDecorator = false }
    }

    /**
     * Tries the helper's stickers first and keeps the first one whose gesture starts. Local
     * stickers are used only when none hit, and only through dragTarget.
     */
    override fun onTouchDown(event: MotionEvent): Boolean {
        val helper = stickerHelper
        helper.currentSticker = null
        dragTarget = null
        var found = false
        for (sticker in helper.stickers) {
            if (!helper.startGesture(sticker, event)) {
                sticker.showDecorator = false
                continue
            }
            if (helper.currentSticker != null && helper.currentSticker != sticker) {
                helper.currentSticker?.showDecorator = false
            }
            helper.currentSticker = sticker
            found = true
            break
        }
        // If no helper sticker is hit, currentSticker stays null. Drag and scale then use the local
        // sticker that was hit, and this reports whether any local sticker was hit.
        if (!found) {
            dragTarget = stickers.firstOrNull { stickerHelper.startGesture(it, event) }
            return dragTarget != null
        }
        return found
    }

    /**
     * Scales and then rotates around the pivot, both applied after the existing matrix. A local
     * drag target is only transformed while it shows its decorator, which means it is selected.
     */
    override fun onScaleRotate(scale: Float, rotation: Float, pivotX: Float, pivotY: Float) {
        val helper = stickerHelper
        helper.currentSticker?.let {
            it.matrix.postScale(scale, scale, pivotX, pivotY)
            it.matrix.postRotate(rotation, pivotX, pivotY)
        }
        if (helper.currentSticker == null) {
            val sticker = dragTarget ?: return
            if (sticker.showDecorator) {
                sticker.matrix.postScale(scale, scale, pivotX, pivotY)
                sticker.matrix.postRotate(rotation, pivotX, pivotY)
            }
        }
    }

    /**
     * Moves the helper's current sticker if there is one, otherwise moves the local sticker hit on
     * touch down.
     */
    override fun onDrag(dx: Float, dy: Float, event: MotionEvent) {
        val helper = stickerHelper
        helper.currentSticker?.let {
            helper.handleMove(it, dx, dy)
        }
        if (helper.currentSticker == null) {
            dragTarget?.let { stickerHelper.handleMove(it, dx, dy) }
        }
    }

    /**
     * Takes every touch from the children, so the brush never gets events directly. onTouchEvent
     * forwards them to it by hand.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * Draws the children, then the brush magnifier, then the snap guides for the selected sticker.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Vẽ cursor ở lớp ngoài cùng
        if (brush.isMattingMode() && drawing) {
            // The zoom translation puts the content under the finger at position. For example,
            // with zoom 2, finger at (100,100) and position (50,50), the x shift is -(200-50) =
            // -150, and 100*2-150 = 50.
            val position = cursorOverlay.cursorPosition(width, height)
            val saveCount = canvas.save()
            canvas.clipPath(cursorOverlay.clipPath)
            try {
                cursorOverlay.zoomMatrix.reset()
                cursorOverlay.zoomMatrix.postScale(cursorOverlay.zoom, cursorOverlay.zoom)
                cursorOverlay.zoomMatrix.postTranslate(
                    -(cursorOverlay.centerX * cursorOverlay.zoom - position.first),
                    -(cursorOverlay.centerY * cursorOverlay.zoom - position.second)
                )
                val innerSaveCount = canvas.save()
                canvas.concat(cursorOverlay.zoomMatrix)
                try {
                    // Draws the children a second time, magnified and clipped to the magnifier
                    // shape.
                    super.dispatchDraw(canvas)
                } finally {
                    canvas.restoreToCount(innerSaveCount)
                }
                // A 5px ring of radius size/8 marks the brush point, and a 20px stroke outlines
                // the magnifier. With size 80dp, the ring radius is 10dp.
                cursorOverlay.paint.strokeWidth = 5f
                cursorOverlay.circlePath.reset()
                cursorOverlay.circlePath.addCircle(
                    position.first,
                    position.second,
                    cursorOverlay.size / 8f,
                    Path.Direction.CW
                )
                canvas.drawPath(cursorOverlay.circlePath, cursorOverlay.paint)
                cursorOverlay.paint.strokeWidth = 20f
                canvas.drawPath(cursorOverlay.clipPath, cursorOverlay.paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        // touchActive is only set in INITIAL_STATE, so guides show only while a finger is down
        // there.
        if (!touchActive) return
        // ── Snap guides: highlighted line from sticker center to canvas viewport edge ──

        val target = if (!stickers.first().showDecorator) stickerHelper.currentSticker else stickers.first()
        // The target is the first local sticker when it is selected, otherwise the helper's
        // current sticker. The return below exits dispatchDraw itself.
        target?.let {
            if (!it.showDecorator) return

            val degree = it.rotation
            // Guides show only near multiples of 90 degrees. For example, 89.6 rounds to 90 and
            // shows them, while 45 hides them and re-arms the haptic.
            if (degree.roundToInt() % 90 != 0) {
                hapticFired = false;
            } else {

                // Lấy rect chứa thông tin bù trừ hiệu ứng từ Decorator
                val dstMatrix = Sticker2.tmpRect
                val dec = it.decorator
                if (dec == null) {
                    dstMatrix.set(0f, 0f, it.width.toFloat(), it.height.toFloat())
                } else {
                    // Bù trừ (Offsets) từ Decorator
                    // Xác nhận: left/top là âm, right/bottom là dương
                    val left = -dec.boundsWidth
                    val top = -dec.boundsHeight
                    val right = it.width + dec.boundsWidth
                    val bottom = it.height + dec.boundsHeight

                    dstMatrix.set(left, top, right, bottom)
                }

                // Lấy ma trận tích luỹ (bao gồm Scale, Rotate, Translate) của StickerView
                val mappingMatrix = it.matrix

                // mapRect gives the axis-aligned bounds in view coordinates. At multiples of 90
                // degrees these match the sticker's edges.
                mappingMatrix.mapRect(Sticker2.tmpRect)

                // This is the same shared rect that was just mapped, not a separate copy.
                val tmpRect = Sticker2.tmpRect

                // --- LEFT guide ---
                if (tmpRect.left.toInt() > guidePadding && tmpRect.centerY().toInt() in 0 until height) {
                    guidePath.reset(); guidePath.moveTo(0f, tmpRect.centerY())
                    guidePath.lineTo(tmpRect.left - guidePadding, tmpRect.centerY())
                    canvas.drawPath(guidePath, guidePaint)
                }
                // --- RIGHT guide ---
                if (tmpRect.right.toInt() < width - guidePadding && tmpRect.centerY().toInt() in 0 until height) {
                    guidePath.reset(); guidePath.moveTo(tmpRect.right + guidePadding, tmpRect.centerY())
                    guidePath.lineTo(width.toFloat(), tmpRect.centerY())
                    canvas.drawPath(guidePath, guidePaint)
                }
                // --- TOP guide ---
                if (tmpRect.top.toInt() > guidePadding && tmpRect.centerX().toInt() in 0 until width) {
                    guidePath.reset(); guidePath.moveTo(tmpRect.centerX(), 0f)
                    guidePath.lineTo(tmpRect.centerX(), tmpRect.top - guidePadding)
                    canvas.drawPath(guidePath, guidePaint)
                }
                // --- BOTTOM guide ---
                if (tmpRect.bottom.toInt() < height - guidePadding && tmpRect.centerX().toInt() in 0 until width) {
                    guidePath.reset(); guidePath.moveTo(tmpRect.centerX(), tmpRect.bottom + guidePadding)
                    guidePath.lineTo(tmpRect.centerX(), height.toFloat())
                    canvas.drawPath(guidePath, guidePaint)
                }

                // Haptic feedback one-shot when the rotation snaps to a multiple of 90°
                if (!hapticFired) {
                    hapticFired = true
                    performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
        }

    }

    /**
     * Draws local stickers from last to first, so index 0 is on top. It then draws the layer fill
     * and finally the helper's stickers above everything.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        if (state == INITIAL_STATE) {
            //draw bottom sticker
            for (i in stickers.indices.reversed()) {
                stickers[i].draw(canvas)
            }

            //draw layout
            currentLayer.let {
                // A transparent layer draws no fill.
                if (it.color != Color.TRANSPARENT) {
                    it.paint.color = it.color
                    canvas.drawPath(it.fillPath, it.paint)
                }
            }
            //draw top sticker
            stickerHelper.stickers.toList().forEach {
                // Iterates a snapshot copy of the helper's list.
                it.draw(canvas)
            }
        }


    }

    /**
     * Always returns true outside INITIAL_STATE, so the whole gesture keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        if (state == INITIAL_STATE) {
            // Cho phep StickerView handle cac thao tac tren detected / overlay sticker.
            val handled = super.onTouchEvent(event)
            // On UP or CANCEL, this redraws once more so the guides disappear.
            touchActive = event.actionMasked != MotionEvent.ACTION_UP
                && event.actionMasked != MotionEvent.ACTION_CANCEL
            if (!touchActive) invalidate()
            return handled
        }

        // Cho phep ScaleGestureDetector xu ly scale/translate (ScaleListener)
        scaleDetector.onTouchEvent(event)

        if (brush.isMattingMode()) {
            // Chi xu ly touch brush khi co 1 finger (khong phai pinch-to-zoom)
            if (event.pointerCount == 1) {
                cursorOverlay.apply {
                    centerX = event.x
                    centerY = event.y
                }
                // Becomes false on UP, and the invalidate below then removes the magnifier.
                drawing = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE
                brush.onTouchEvent(event)
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    redoUndoStateListener?.invoke(brush.canRedo(), brush.canUndo())
                }

                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    invalidate()
                }
            }
        }
        return true
    }


    /**
     * A commit notifies the pending text stickers and drops the pending list. Otherwise every
     * TextSticker in the helper list is notified and removed, the pending ones are inserted at the
     * front in reverse order, and the layer resets.
     */
    fun commitBrushStrokes(commit: Boolean) {
        if (commit) {
            stickerHelper.textStickers.forEach {
                it.onChanged()
            }
            stickerHelper.textStickers.clear()
        } else {
            val tempList = ArrayList<Sticker2>()
            for (sticker in stickerHelper.stickers) {
                if (sticker is TextSticker) {
                    sticker.onChanged()
                    tempList.add(sticker)
                }
            }
            tempList.forEach {
                stickerHelper.stickers.remove(it)
            }

            tempList.clear()
            // Each is inserted at index 0, so the last pending sticker ends up first.
            stickerHelper.textStickers.toList().forEach { ts ->
                stickerHelper.stickers.add(0, ts)
            }
            stickerHelper.textStickers.clear()
        }

        if (!commit) currentLayer = defaultLayer

        invalidate()
    }

    /**
     * Fits the first sticker, including its decorator padding, inside the view minus
     * closeIconWidth, keeps its aspect ratio, and centers it. The view must already have its width
     * and height.
     */
    fun setSourceBitmap(bitmap: Bitmap) {
        val stickerImage = stickers.first()
        stickerImage.bitmap = bitmap
        stickerImage.showDecorator = true

        val displayRect = Rect(0, 0, width, height)

        stickerImage.matrix.reset()


        val contentWidth =
            stickerImage.width + (2 * (stickerImage.decorator?.boundsWidth ?: 0f))
        val contentHeight =
            stickerImage.height + (2 * (stickerImage.decorator?.boundsHeight ?: 0f))
        val targetWidth =
            displayRect.width() - (stickerImage.decorator?.closeIconWidth ?: 0)
        val targetHeight =
            displayRect.height() - (stickerImage.decorator?.closeIconWidth ?: 0)

        // The bitmap center is stored on the sticker and used as the scale pivot.
        stickerImage.center[0] = stickerImage.width / 2f
        stickerImage.center[1] = stickerImage.height / 2f
        val widthRatio = targetWidth.toFloat() / contentWidth
        val heightRatio = targetHeight.toFloat() / contentHeight
        // Picks the smaller ratio. For example, content 1000x500 and target 900x900 give 450000
        // against 900000, so widthRatio 0.9 is used.
        val scale = if (contentHeight * targetWidth.toFloat() > contentWidth * targetHeight.toFloat()) {
            heightRatio
        } else {
            widthRatio
        }

        var center = stickerImage.center
        stickerImage.matrix.postScale(scale, scale, center[0], center[1])


        val destArray = floatArrayOf(
            stickerImage.width / 2f,
            stickerImage.height / 2f
        )
// 4. Move it to match the physical View Center
        stickerImage.matrix.mapPoints(destArray)

        // Moves the mapped bitmap center onto the view center, so the translation is applied after
        // the scale.
        stickerImage.matrix.postTranslate(
            displayRect.centerX() - destArray[0],
            displayRect.centerY() - destArray[1]
        )

        image.setImageBitmap(bitmap)
        val params = brush.layoutParams

        // Sizes the brush view to the bitmap's pixel size, not the scaled size on screen.
        params.width = bitmap.width
        params.height = bitmap.height

        brush.layoutParams = params
        sourceBitmap = bitmap

        invalidate()
    }

}
