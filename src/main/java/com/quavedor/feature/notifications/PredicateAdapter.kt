/*
 * Adapts a Kotlin lambda to an RxJava Predicate so ShouldUpdateTokenPredicate can be passed to
 * filter.
 */
package com.quavedor.feature.notifications

import io.reactivex.functions.Predicate

internal class PredicateAdapter(
    private val predicate: (TokenChangeState) -> Boolean
) : Predicate<TokenChangeState> {
    override fun test(state: TokenChangeState): Boolean {
        return predicate(state)
    }
}
