/*
 * Events merged into the token sync scan, either a session change or a token.
 */
package com.quavedor.feature.notifications

internal sealed class TokenDataChange {

    data class UserSessionChange(
        val isUserLoggedIn: Boolean
    ) : TokenDataChange()

    sealed class Token : TokenDataChange() {
        abstract val token: String

        data class Change(
            override val token: String
        ) : Token()

        /**
         * An Init token is stored without enabling sending, unlike Change.
         */
        data class Init(
            override val token: String
        ) : Token()
    }
}
