/*
 * Lets through durations that are zero or positive and drops negative ones.
 */
package com.quavedor.common.view

import io.reactivex.functions.Predicate
import org.threeten.bp.Duration

internal object NotFinishedFilter : Predicate<Duration> {

    override fun test(it: Duration) =
            !it.isNegative
}
