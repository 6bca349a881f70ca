/*
 * Converts the padding to a four-element DoubleArray or to a RectF, each ordered left, top, right,
 * bottom.
 */
package com.quavedor.feature.map

import android.graphics.RectF

internal fun SafeAreaPadding.toDoublePxArray() =
  doubleArrayOf(left.toDouble(), top.toDouble(), right.toDouble(), bottom.toDouble())

internal fun SafeAreaPadding.toRectF() =
  RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
