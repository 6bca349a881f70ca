/*
 * Converts between pixels and dp with the system display density, truncating toward zero, so at
 * density 2.75, 10 dp gives 27 px.
 */
package com.quavedor.common

import android.content.res.Resources

fun pxToDp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.density).toInt()
}

fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

object DensityUtils {
    fun dpToPx(dp: Int): Int = com.quavedor.common.dpToPx(dp)
}
