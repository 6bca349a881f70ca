package com.quavedor.feature.map.icons

import android.content.Context
import android.graphics.Bitmap

/**
 * Common contract for providers that materialize a name-to-Bitmap map for marker rendering.
 */
internal fun interface BitmapProvider {

    /**
     * Synchronously render all drawables owned by this provider to [Bitmap]s, keyed by icon name.
     */
    fun createBitmaps(context: Context): Map<String, Bitmap>
}
