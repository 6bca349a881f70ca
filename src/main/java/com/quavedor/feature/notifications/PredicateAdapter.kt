package com.quavedor.feature.notifications

import i.b.g0.l_2

internal class PredicateAdapter(
    private val predicate: (TokenChangeState) -> Boolean
) : l_2<TokenChangeState> {
    override fun a(state: TokenChangeState): Boolean {
        // Delegates unchanged to the wrapped Kotlin predicate.
        return predicate(state)
    }
}
