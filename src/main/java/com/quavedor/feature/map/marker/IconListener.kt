/*
 * Receives named marker bitmaps through addIcon and exposes the Context that producers need.
 */
package com.quavedor.feature.map.marker

import android.content.Context
import android.graphics.Bitmap

interface IconListener {
  val context: Context
  fun addIcon(name: String, bitmap: Bitmap)
}
