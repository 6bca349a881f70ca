/*
 * Maps each tick count to the start duration plus that many seconds.
 */
package com.quavedor.common.view

import io.reactivex.functions.Function
import org.threeten.bp.Duration

internal class SubtractSecondsMapper(
        private val start: Duration
) : Function<Long, Duration> {

    override fun apply(it: Long) = start.plusSeconds(it)
}
