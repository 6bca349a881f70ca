/*
 * Draws a speech-bubble background with an arrow behind a LinearLayout's children. At construction
 * it reads shape, color, stroke and arrow settings from XML attributes, then pads the content so
 * it clears the arrow and the stroke. Each layout pass rebuilds a BubbleDrawable sized to the
 * view, and dispatchDraw paints it before the children, so onLayout must run before the first
 * draw.
 */
package com.quavedor.common.view.bubblelayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import space.electra.R.styleable as StyleableAttributes
import com.quavedor.common.dpToPx
import androidx.core.view.updatePadding

class BubbleLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var bubbleColor: Int = Color.WHITE

    /**
     * At -1 no stroke padding is added unless the attribute sets a positive width.
     */
    private var strokeWidth: Float = -1f
    private var strokeColor: Int = Color.GRAY

    private var cornersRadius: Float = 0f
    private lateinit var bubble: BubbleDrawable

    private var arrowDirection: ArrowDirection = ArrowDirection.LEFT

    private var arrowWidth: Float = dpToPx(8).toFloat()
    private var arrowHeight: Float = dpToPx(8).toFloat()

    // Clamped to the range 0..1
    private var arrowPosition: Float = .5f
        set(value) {
            // For example, 1.4 is stored as 1 and -0.2 as 0; values read from XML also pass
            // through this setter.
            field = value
            if (value < 0) {
                field = 0f
            }
            if (value > 1.0) {
                field = 1f
            }
        }

    init {
        initAttributes(attrs)
    }

    /**
     * Gives the arrow's offset along the side it sits on: that side's length times arrowPosition,
     * less the arrow's size along that side. A left arrow on a 100px-tall bubble at 0.5 with
     * arrowHeight 8 gives 50 - 8 = 42.
     */
    private fun computeArrowOffset(bounds: RectF): Float {
        return when (arrowDirection) {
            ArrowDirection.LEFT, ArrowDirection.RIGHT -> bounds.height() * arrowPosition - arrowHeight
            ArrowDirection.TOP, ArrowDirection.BOTTOM -> bounds.width() * arrowPosition - arrowWidth
        }
    }

    private fun readArrowAttributes(attributes: TypedArray) {
        // The attribute's integer indexes ArrowDirection in declaration order, so 0, also the
        // default, is LEFT.
        arrowDirection =
            ArrowDirection.values()[attributes.getInt(StyleableAttributes.BubbleLayout_ef_bl_arrowDirection, 0)]
        arrowWidth =
            attributes.getDimension(StyleableAttributes.BubbleLayout_ef_bl_arrowWidth, arrowWidth)
        arrowHeight =
            attributes.getDimension(StyleableAttributes.BubbleLayout_ef_bl_arrowHeight, arrowHeight)
        arrowPosition =
            attributes.getFloat(StyleableAttributes.BubbleLayout_ef_bl_arrowPosition, arrowPosition)
    }

    private fun readBubbleAttributes(attributes: TypedArray) {
        cornersRadius =
            attributes.getDimension(StyleableAttributes.BubbleLayout_ef_bl_cornersRadius, cornersRadius)
        bubbleColor =
            attributes.getColor(StyleableAttributes.BubbleLayout_ef_bl_bubbleColor, bubbleColor)
        strokeWidth =
            attributes.getDimension(StyleableAttributes.BubbleLayout_ef_bl_strokeWidth, strokeWidth)
        strokeColor =
            attributes.getColor(StyleableAttributes.BubbleLayout_ef_bl_strokeColor, strokeColor)
    }

    /**
     * When a stroke is set, the second call overwrites all four paddings with the stroke width
     * plus arrowWidth on the arrow's side. For example, stroke 2 and arrow 8 on LEFT give paddings
     * 10, 2, 2, 2.
     */
    private fun applyArrowPadding() {
        when (arrowDirection) {
            ArrowDirection.LEFT -> updatePadding(left = arrowWidth.toInt())
            ArrowDirection.RIGHT -> updatePadding(right = arrowWidth.toInt())
            ArrowDirection.TOP -> updatePadding(top = arrowWidth.toInt())
            ArrowDirection.BOTTOM -> updatePadding(bottom = arrowWidth.toInt())
        }
        if (strokeWidth > 0) {
            updatePadding(
                strokeWidth.toInt() + if (arrowDirection == ArrowDirection.LEFT) arrowWidth.toInt() else 0,
                strokeWidth.toInt() + if (arrowDirection == ArrowDirection.TOP) arrowWidth.toInt() else 0,
                strokeWidth.toInt() + if (arrowDirection == ArrowDirection.RIGHT) arrowWidth.toInt() else 0,
                strokeWidth.toInt() + if (arrowDirection == ArrowDirection.BOTTOM) arrowWidth.toInt() else 0
            )
        }
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int = 0) {
        val attributes = context.obtainStyledAttributes(
            attrs, StyleableAttributes.BubbleLayout, defStyle, 0
        )

        readBubbleAttributes(attributes)
        readArrowAttributes(attributes)

        // The TypedArray is recycled only after both readers finish, and padding comes last
        // because it depends on the direction and stroke width just read.
        attributes.recycle()

        applyArrowPadding()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (canvas != null) {
            // The bubble is drawn first so the children appear on top of it.
            bubble.draw(canvas)
        }
        super.dispatchDraw(canvas)
    }

    private fun updateBubble(leftBound: Float, rightBound: Float, topBound: Float, bottomBound: Float) {
        val rect = RectF(leftBound, topBound, rightBound, bottomBound)
        bubble = BubbleDrawable(
                rect,
                arrowDirection,
                arrowWidth, arrowHeight, computeArrowOffset(rect),
                cornersRadius,
                bubbleColor, strokeWidth, strokeColor
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The bounds cover the whole view in its own coordinates, so every layout pass rebuilds
        // the bubble at the current size.
        updateBubble(0f, width.toFloat(), 0f, height.toFloat())
    }
}
