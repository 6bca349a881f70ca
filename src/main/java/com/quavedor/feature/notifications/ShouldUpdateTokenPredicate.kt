package com.quavedor.feature.notifications

/**
 * Predicate filtering out unnecessary firebase token updates based on provided [TokenChangeState] instance.
 */
internal object ShouldUpdateTokenPredicate : (TokenChangeState) -> Boolean {
    override fun invoke(state: TokenChangeState): Boolean {
        // Delegates to TokenChangeState.shouldUpdateToken().
        return state.shouldUpdateToken()
    }
}
