/*
 * Sealed base type for the formatters that turn a Duration into text using a Context.
 */
package com.quavedor.common.duration

import android.content.Context
import org.threeten.bp.Duration

sealed class DurationFormatter {
    abstract fun format(context: Context, duration: Duration): String
}
