/*
 * Holds an auth error body as parsed by Gson; a null error is never treated as invalid_token.
 */
package com.quavedor.session

data class InvalidTokenErrorModel(private val error: String?, val details: String?) {
    fun isInvalidToken() = error == "invalid_token"
}
