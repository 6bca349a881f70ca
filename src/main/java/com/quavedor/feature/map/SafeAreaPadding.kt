/*
 * Holds four integer insets, in left, top, right, bottom order.
 */
package com.quavedor.feature.map

internal data class SafeAreaPadding(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
)
