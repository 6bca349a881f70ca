/*
 * Adapts a Kotlin reducer to an RxJava BiFunction so reduceTokenDataChange can be passed to scan,
 * forwarding calls unchanged.
 */
package com.quavedor.feature.notifications

import io.reactivex.functions.BiFunction

internal class ReduceFunctionAdapter(
    private val function: (TokenChangeState, TokenDataChange) -> TokenChangeState
) : BiFunction<TokenChangeState, TokenDataChange, TokenChangeState> {
    override fun apply(state: TokenChangeState, change: TokenDataChange): TokenChangeState {
        return function(state, change)
    }
}
