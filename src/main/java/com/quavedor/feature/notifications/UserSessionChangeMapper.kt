package com.quavedor.feature.notifications

import io.reactivex.functions.Function

/**
 * Mapper converting current user session state into meta representation for further processing in reduce operator.
 */
internal object UserSessionChangeMapper : Function<Boolean, TokenDataChange.UserSessionChange> {
    override fun apply(isLoggedIn: Boolean): TokenDataChange.UserSessionChange {
        // Wraps the flag so session and token events share one reduce input type.
        return TokenDataChange.UserSessionChange(isLoggedIn)
    }
}
