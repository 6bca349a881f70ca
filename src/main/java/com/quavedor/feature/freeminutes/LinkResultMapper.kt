/*
 * Wraps a generated link string in a Success result, for use as an RxJava map step.
 */
package com.quavedor.feature.freeminutes

import io.reactivex.functions.Function

object LinkResultMapper : Function<String, ReferralLinkStream.DynamicLinkResult> {
    override fun apply(it: String): ReferralLinkStream.DynamicLinkResult = ReferralLinkStream
            .DynamicLinkResult.Success(it)
}
