/*
 * Holds the state accumulated by the controller's scan, which starts from (null, null, false).
 */
package com.quavedor.feature.notifications

internal data class TokenChangeState(
    val sessionState: TokenDataChange.UserSessionChange?,
    val tokenChange: TokenDataChange.Token?,
    val isTokenSendEnabled: Boolean
) {
    /**
     * True only when sending is enabled and both a session state and a token are known.
     */
    fun shouldUpdateToken(): Boolean {
        return isTokenSendEnabled && sessionState != null && tokenChange != null
    }
}
