/*
 * Supplies the User-Agent header value that HeaderInterceptor sets on every request.
 */
package app.network

interface UserAgentProvider {
    fun getUserAgent(): String
}
