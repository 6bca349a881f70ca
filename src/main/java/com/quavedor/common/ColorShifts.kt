package com.quavedor.common

import android.graphics.Color
import androidx.annotation.ColorInt

// Moves one colour channel a fraction of the way up to 255 or down to 0; alpha and the other
// channels stay. The map's route and fading layers tint their colours with these.
@ColorInt
fun shiftBlueUp(@ColorInt color: Int, fraction: Float): Int =
    Color.argb(Color.alpha(color), Color.red(color), Color.green(color), up(Color.blue(color), fraction))

@ColorInt
fun shiftBlueDown(@ColorInt color: Int, fraction: Float): Int =
    Color.argb(Color.alpha(color), Color.red(color), Color.green(color), down(Color.blue(color), fraction))

@ColorInt
fun @receiver:ColorInt Int.shiftGreenUp(fraction: Float): Int =
    Color.argb(Color.alpha(this), Color.red(this), up(Color.green(this), fraction), Color.blue(this))

@ColorInt
fun @receiver:ColorInt Int.shiftGreenDown(fraction: Float): Int =
    Color.argb(Color.alpha(this), Color.red(this), down(Color.green(this), fraction), Color.blue(this))

private fun up(channel: Int, fraction: Float) = (channel + (255 - channel) * fraction).toInt().coerceIn(0, 255)
private fun down(channel: Int, fraction: Float) = (channel * (1 - fraction)).toInt().coerceIn(0, 255)
