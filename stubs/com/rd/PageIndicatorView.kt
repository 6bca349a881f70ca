// Stand-in for the page indicator view (com.romandanylyk:pageindicatorview, no version served
// here): one dot per page of the ViewPager it is given, the current page's dot filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    var selection = 0
        set(value) {
            field = value
            invalidate()
        }
    var selectedColor = Color.DKGRAY
    var unselectedColor = Color.LTGRAY

    fun setViewPager(pager: ViewPager?) {
        count = pager?.adapter?.count ?: 0
        selection = pager?.currentItem ?: 0
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                count = pager.adapter?.count ?: 0
                selection = position
            }
        })
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (count * 4 * radius).toInt() + paddingLeft + paddingRight
        val h = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - count * 4 * radius) / 2 + 2 * radius
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(start + i * 4 * radius, height / 2f, radius, paint)
        }
    }
}
