/*
 * Treats a FloatArray as an HSL colour, with alpha at index 3 for the HSLA form. Named accessors
 * read and write its slots directly, so createHsla, adjust and the setters all change the array in
 * place. toARGBColor packs it into an ARGB colour int.
 */
package com.quavedor.common

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

typealias HslColor = FloatArray
typealias HslaColor = FloatArray

private const val HUE = 0

private const val SATURATION = 1

private const val LIGHTNESS = 2

private const val ALPHA = 3

var HslColor.hue: Float
    get() = this[HUE]
    set(value) {
        this[HUE] = value
    }

var HslColor.saturation: Float
    get() = this[SATURATION]
    set(value) {
        this[SATURATION] = value
    }

var HslColor.lightness: Float
    get() = this[LIGHTNESS]
    set(value) {
        this[LIGHTNESS] = value
    }

var HslColor.alpha: Float
    get() = this[ALPHA]
    set(value) {
        this[ALPHA] = value
    }

fun createHsla(
    hue: Float = 0f,
    saturation: Float = 0f,
    lightness: Float = 0f,
    alpha: Float = 0f
): HslaColor = FloatArray(4).apply {
    this.hue = hue
    this.saturation = saturation
    this.lightness = lightness
    this.alpha = alpha
}

@ColorInt
fun HslaColor.toARGBColor(): Int {
    val color = ColorUtils.HSLToColor(this)
    // HSLToColor returns an opaque colour from the first three slots, so alpha (0 to 1) is scaled
    // to 0–255 and truncated: 0.5 gives 127.
    return ColorUtils.setAlphaComponent(color, (alpha * 255f).toInt())
}

fun HslColor.adjust(
    hueDelta: Float = 0f,
    saturationDelta: Float = 0f,
    lightnessDelta: Float = 0f
) {
    hue += hueDelta
    saturation += saturationDelta
    lightness += lightnessDelta
}
