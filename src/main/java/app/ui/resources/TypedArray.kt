/*
 * Reads a color attribute that must be present, throwing IllegalArgumentException when it is
 * missing instead of quietly returning a fallback.
 */
package app.ui.resources

import android.content.res.TypedArray
import androidx.annotation.ColorInt

@Throws(IllegalArgumentException::class)
private fun TypedArray.requireAttribute(index: Int) {
    require(hasValue(index)) { "Attribute not defined in set." }
}

@Throws(IllegalArgumentException::class)
@ColorInt
fun TypedArray.getColorOrThrow(index: Int): Int {
    requireAttribute(index)

    // The 0 default is never returned for a missing attribute, because requireAttribute has
    // already thrown.
    return getColor(index, 0)
}
