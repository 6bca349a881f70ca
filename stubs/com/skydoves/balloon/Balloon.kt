// Stand-in for the Balloon tooltip library (com.github.skydoves:balloon, no version served here):
// the builder fields and calls the app makes, shown as a popup window with the given layout on a
// solid background, with an arrow at the given side and position.
package com.skydoves.balloon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

enum class ArrowOrientation { BOTTOM, TOP, LEFT, RIGHT }

class Balloon private constructor(private val context: Context, private val builder: Builder) {

    class Builder(private val context: Context) {
        @JvmField var layoutRes: Int = 0
        @JvmField var backgroundColor: Int = Color.BLACK
        @JvmField var arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
        /** Where the arrow sits along its side, 0 to 1. */
        @JvmField var arrowPosition: Float = 0.5f
        @JvmField var dismissWhenTouchOutside: Boolean = false
        @JvmField var dismissWhenClicked: Boolean = false

        fun setLayout(layout: Int) = apply { layoutRes = layout }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setArrowOrientation(value: ArrowOrientation) = apply { arrowOrientation = value }
        fun setArrowPosition(value: Float) = apply { arrowPosition = value }
        fun setDismissWhenTouchOutside(value: Boolean) = apply { dismissWhenTouchOutside = value }
        fun setDismissWhenClicked(value: Boolean) = apply { dismissWhenClicked = value }
        fun build() = Balloon(context, this)
    }

    private val arrowSize = (12 * context.resources.displayMetrics.density).toInt()
    private val content: View = if (builder.layoutRes != 0) {
        LayoutInflater.from(context).inflate(builder.layoutRes, FrameLayout(context), false)
    } else {
        FrameLayout(context)
    }
    private val window: PopupWindow

    init {
        content.setBackgroundColor(builder.backgroundColor)
        val vertical = builder.arrowOrientation == ArrowOrientation.TOP || builder.arrowOrientation == ArrowOrientation.BOTTOM
        val root = LinearLayout(context).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            val arrow = ArrowView(context).apply {
                layoutParams = if (vertical) LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, arrowSize)
                else LinearLayout.LayoutParams(arrowSize, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val first = builder.arrowOrientation == ArrowOrientation.TOP || builder.arrowOrientation == ArrowOrientation.LEFT
            if (first) addView(arrow)
            addView(content)
            if (!first) addView(arrow)
        }
        window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = builder.dismissWhenTouchOutside
            isFocusable = builder.dismissWhenTouchOutside
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (builder.dismissWhenClicked) root.setOnClickListener { dismiss() }
    }

    val isShowing: Boolean get() = window.isShowing

    fun getContentView(): View = content

    /** Shows the balloon above [anchor], centred on it. */
    fun showAlignTop(anchor: View) {
        val root = window.contentView
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - root.measuredWidth) / 2
        window.showAsDropDown(anchor, x, -(anchor.height + root.measuredHeight))
    }

    fun dismiss() = window.dismiss()

    private inner class ArrowView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.backgroundColor }

        override fun onDraw(canvas: Canvas) {
            val w = width.toFloat()
            val h = height.toFloat()
            val path = Path()
            when (builder.arrowOrientation) {
                ArrowOrientation.BOTTOM -> (w * builder.arrowPosition).let { c ->
                    path.moveTo(c - h, 0f); path.lineTo(c + h, 0f); path.lineTo(c, h)
                }
                ArrowOrientation.TOP -> (w * builder.arrowPosition).let { c ->
                    path.moveTo(c - h, h); path.lineTo(c + h, h); path.lineTo(c, 0f)
                }
                ArrowOrientation.LEFT -> (h * builder.arrowPosition).let { c ->
                    path.moveTo(w, c - w); path.lineTo(w, c + w); path.lineTo(0f, c)
                }
                ArrowOrientation.RIGHT -> (h * builder.arrowPosition).let { c ->
                    path.moveTo(0f, c - w); path.lineTo(0f, c + w); path.lineTo(w, c)
                }
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
