/*
 * Request body that wraps a push token string for registration.
 */
package app.pushtoken.api.model

data class FirebaseInstanceToken(val token: String)
