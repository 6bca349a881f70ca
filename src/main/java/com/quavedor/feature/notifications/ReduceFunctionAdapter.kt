package com.quavedor.feature.notifications

import i.b.g0.c

internal class ReduceFunctionAdapter(
    private val function: (TokenChangeState, TokenDataChange) -> TokenChangeState
) : c<TokenChangeState, TokenDataChange, TokenChangeState> {
    override fun a(state: TokenChangeState, change: TokenDataChange): TokenChangeState {
        // Delegates unchanged to the wrapped Kotlin function.
        return function(state, change)
    }
}
