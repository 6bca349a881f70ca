/*
 * Holds the frame drawable and the per-character drawables for the top letters and bottom digits
 * of one Cyprus motorcycle plate.
 */
package com.quavedor.licenseplate.cyprus.motorcycle

import android.graphics.drawable.Drawable

internal data class Drawables(
    val frame: Drawable,
    val topLetters: List<Drawable>,
    val bottomDigits: List<Drawable>,
)
