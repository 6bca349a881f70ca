/*
 * Renders Cyprus motorcycle plates. The companion Factory validates a plate number, splits it into
 * a three-letter part and a three-digit part, and looks up one drawable per character plus the
 * frame. It returns an Either: Right holds a MotorcyclePlate renderer, and Left holds a no-match
 * or drawable-not-found error. The renderer then paints the frame and both character rows onto a
 * Canvas.
 */
package com.quavedor.licenseplate.cyprus.motorcycle

import android.content.Context
import android.graphics.Canvas
import android.util.Size
import arrow.core.Either
import com.quavedor.common.requireNoNullsOrNull
import com.quavedor.licenseplate.PlateDrawer
import com.quavedor.licenseplate.PlateRenderer
import com.quavedor.licenseplate.drawables.createDrawableNotFoundError
import com.quavedor.licenseplate.drawables.createNoMatchError
import com.quavedor.licenseplate.drawables.getDrawableCompat
import com.quavedor.licenseplate.drawables.mapDrawables

class MotorcyclePlate private constructor(private val drawables: Drawables): PlateRenderer {
    /**
     * The plate's reported size is the frame drawable's intrinsic size, so every character
     * placement is relative to the frame.
     */
    override val size: Size = Size(drawables.frame.intrinsicWidth, drawables.frame.intrinsicHeight)

    override fun draw(canvas: Canvas) {
        // The frame is drawn first so the two character rows that follow land on top of it.
        drawDrawable(canvas, drawables.frame)
        drawCharacters(canvas, drawables.topLetters, 30, 5, 4)
        drawCharacters(canvas, drawables.bottomDigits, 35, 34, 3)
    }

    companion object Factory: PlateDrawer {
        private val kind = "cy-motorcycle"

        /**
         * Anchored, so the whole number must be exactly three uppercase A–Z letters followed by
         * three digits. For example, "ABC123" gives groups "ABC" and "123", while "abc123" or
         * "ABC1234" fall to createNoMatchError.
         */
        private val plateRegex = """^([A-Z]{3})([0-9]{3})$""".toRegex()

        override val key: String
            get() = kind

        /**
         * Walks the match groups in order. drop(1) discards the whole-match group, so index 0 is
         * the letter list and index 1 is the digit list. If any character lacks a drawable, the
         * chain yields null and returns Left with the drawable-not-found error.
         */
        override fun resolveRenderer(number: String, context: Context): Either<Throwable, PlateRenderer> {
            return plateRegex
                .find(number)
                ?.let { match ->
                    match
                        .groupValues
                        .drop(1)
                        .map { fragment -> fragment.mapDrawables(context, "licenseplate_cy_motorcycle") }
                        .requireNoNullsOrNull()
                        ?.let { drawables ->
                            Drawables(
                                frame = requireNotNull(context.getDrawableCompat(DrawableIds.licenseplate_cy_motorcycle_frame)),
                                topLetters = drawables[0],
                                bottomDigits = drawables[1]
                            )
                        }
                        ?.let { drawables -> Either.Right(MotorcyclePlate(drawables)) }
                        ?: Either.Left(createDrawableNotFoundError(number))
                }
                ?: Either.Left(createNoMatchError(number))
        }
    }
}
