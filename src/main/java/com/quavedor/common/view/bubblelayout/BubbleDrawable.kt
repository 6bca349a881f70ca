/*
 * Draws a speech-bubble shape into a Path built once from the constructor's values, then fills it
 * and optionally strokes it. The arrow's side of the rect is inset by arrowWidth to make the body,
 * and a triangle joins the body's edge to the rect's edge. The drawable's bounds play no part,
 * because drawing always uses rect's coordinates. setAlpha and setColorFilter act on both paints,
 * so the fill and the stroke change together.
 */
package com.quavedor.common.view.bubblelayout

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The background of [BubbleLayout]: a rounded rectangle filling [rect] less the arrow, with a
 * triangular arrow on the [arrowDirection] side, [arrowOffset] along that side, and an optional
 * stroke around both.
 */
class BubbleDrawable(
    private val rect: RectF,
    private val arrowDirection: ArrowDirection,
    private val arrowWidth: Float,
    private val arrowHeight: Float,
    private val arrowOffset: Float,
    private val cornersRadius: Float,
    bubbleColor: Int,
    private val strokeWidth: Float,
    strokeColor: Int
) : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bubbleColor }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        style = Paint.Style.STROKE
        // Qualified because, inside apply, a bare strokeWidth would mean the Paint's own property.
        strokeWidth = this@BubbleDrawable.strokeWidth
    }
    /**
     * The path is computed here only, so later changes to the rect object don't reshape it.
     */
    private val path = Path().apply {
        // A copy, so the rect keeps its full extent for placing the arrow's tip.
        val body = RectF(rect)
        when (arrowDirection) {
            // With LEFT, a rect x 0..100 and arrowWidth 10, the body spans x 10..100.
            ArrowDirection.LEFT -> body.left += arrowWidth
            ArrowDirection.RIGHT -> body.right -= arrowWidth
            ArrowDirection.TOP -> body.top += arrowWidth
            ArrowDirection.BOTTOM -> body.bottom -= arrowWidth
        }
        // The body's four corners share one radius.
        addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW)
        // The arrow's base lies on the body's edge, its tip on the rect's edge.
        val start = arrowOffset.coerceAtLeast(0f)
        // For LEFT or RIGHT the base is 2×arrowHeight tall. For TOP or BOTTOM it is 2×arrowWidth
        // wide. For example, with LEFT, offset 5, arrowHeight 8 and rect top 0, the base runs from
        // y 5 to y 21 and the tip is at (rect.left, 13).
        when (arrowDirection) {
            ArrowDirection.LEFT -> triangle(body.left, rect.top + start, body.left, rect.top + start + 2 * arrowHeight, rect.left, rect.top + start + arrowHeight)
            ArrowDirection.RIGHT -> triangle(body.right, rect.top + start, body.right, rect.top + start + 2 * arrowHeight, rect.right, rect.top + start + arrowHeight)
            ArrowDirection.TOP -> triangle(rect.left + start, body.top, rect.left + start + 2 * arrowWidth, body.top, rect.left + start + arrowWidth, rect.top)
            ArrowDirection.BOTTOM -> triangle(rect.left + start, body.bottom, rect.left + start + 2 * arrowWidth, body.bottom, rect.left + start + arrowWidth, rect.bottom)
        }
    }

    private fun Path.triangle(x1: Float, y1: Float, x2: Float, y2: Float, tipX: Float, tipY: Float) {
        moveTo(x1, y1)
        lineTo(tipX, tipY)
        lineTo(x2, y2)
        close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        // A zero or negative width skips the stroke, so only the fill is drawn.
        if (strokeWidth > 0) canvas.drawPath(path, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    /**
     * Translucent is returned even for an opaque colour, because the pixels outside the rounded
     * corners and around the arrow stay transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
