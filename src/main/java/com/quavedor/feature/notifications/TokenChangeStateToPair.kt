/*
 * Turns a state that passed shouldUpdateToken into (isUserLoggedIn, token) for sendTokenUpdate.
 */
package com.quavedor.feature.notifications

import io.reactivex.functions.Function

/**
 * Converter for state to intermediate pair
 */
internal object TokenChangeStateToPair: Function<TokenChangeState, Pair<Boolean, String>> {
    override fun apply(state: TokenChangeState): Pair<Boolean, String> {
        val stateSessionChange = state.sessionState
        val stateTokenChange = state.tokenChange
        // Both fields are non-null after that filter; a null one throws IllegalArgumentException.
        return Pair(
            stateSessionChange?.isUserLoggedIn ?: throw IllegalArgumentException("Required value was null."),
            stateTokenChange?.token  ?: throw IllegalArgumentException("Required value was null.")
        )
    }
}
