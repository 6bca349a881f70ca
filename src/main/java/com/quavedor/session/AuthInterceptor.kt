/*
 * Puts a bearer token on every request: the stored user access token, or the public token when
 * there is none. An expired token is refreshed before the request is sent. A 401 whose body
 * reports an invalid token is closed and handled the same way, then the request is sent again.
 * refreshIfNeeded is synchronized, so when requests run at the same time only one of them
 * refreshes. A missing refresh token, or a refresh rejected with 400 or 401, posts a sign-out and
 * sends the request with the public token.
 */
package com.quavedor.session

import app.core.CoreConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset
import okio.Buffer
import retrofit2.HttpException

/**
 * Interceptor that adds the access token to each request, refreshing the access token too
 * if needed
 */
class AuthInterceptor(
    private val tokenRepository: TokenRepository,
    private val authApi: AuthApi,
    private val signOutManager: SignOutManager,
    private val gson: Gson,
    private val coreConfig: CoreConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val token = tokenRepository.getUserToken()
        // we check the status of the current token and refresh it before each request
        if (token != null && token.isExpired()) {
            return refreshIfNeeded(token.accessToken, chain, originalRequest)
        }
        // The token may be null here, so the request then goes out with the public token.
        val response = chain.proceed(originalRequest.addAuthHeader(token?.accessToken))

        // Only 401s on requests made with a user token are checked; a 401 on a public-token
        // request is returned unchanged.
        if (token != null && response.code == 401) {
            return retryIfInvalidToken(response, token.accessToken, chain, originalRequest)
        }
        return response
    }

    private fun Request.addAuthHeader(accessToken: String?): Request {
        // header() replaces any Authorization header already on the request instead of adding a
        // second one.
        return newBuilder().header("Authorization", "Bearer ${accessToken ?: coreConfig.publicToken}")
            .build()
    }

    private fun signOutOnFailure(message: String) {
        signOutManager.signOutIfLoggedIn()
        timber.log.Timber.d(message)
    }

    private fun requestNewToken(refreshToken: String): retrofit2.Response<UserToken> {
        return authApi.refreshToken(refreshToken, coreConfig.clientId).execute()
    }

    /**
     * Loads the whole body into the source's buffer and returns a copy, so parsing it does not use
     * up the bytes a caller will later read from the returned response.
     */
    private fun ResponseBody.peekBody(): Buffer {
        val source = source()
        source.request(Long.MAX_VALUE)
        return source.buffer.clone()
    }

    private fun retryIfInvalidToken(
        response: Response,
        accessToken: String,
        chain: Interceptor.Chain,
        originalRequest: Request
    ): Response {
        val errorBody = response.body
        return if (errorBody != null && errorBody.isInvalidTokenResponse()) {
            // OkHttp sends the request again only once the first response is closed.
            response.close()
            refreshIfNeeded(accessToken, chain, originalRequest)
        } else response
    }

    private fun ResponseBody.isInvalidTokenResponse() : Boolean {
        val buffer = peekBody()
        // Uses the charset given by a byte order mark if one is present, otherwise UTF-8.
        val errorResponse = buffer.readString(buffer.readBomAsCharset(Charsets.UTF_8))

        // A body that cannot be parsed is logged and counted as not an invalid-token error, so the
        // original 401 is passed back.
        val invalidModel = try {
            gson.fromJson<InvalidTokenErrorModel>(errorResponse, InvalidTokenErrorType().type)
        } catch (ex: Exception) {
            timber.log.Timber.e(ex, "Expected invalid token error but response couldn't be parsed: $errorResponse")
            null
        }

        return if (invalidModel?.isInvalidToken() == true) {
            val message = "Received invalid token error: ${invalidModel.details}"
            true
        } else {
            false
        }
    }

    @Synchronized
    private fun refreshIfNeeded(accessToken: String, chain: Interceptor.Chain, originalRequest: Request): Response {
        val currentAccessToken = tokenRepository.accessToken
        // A different stored token means another call refreshed it while this one waited for the
        // lock, so the request is sent with that token and no second refresh is made.
        if (currentAccessToken != accessToken) {
            return chain.proceed(originalRequest.addAuthHeader(currentAccessToken))
        } else {
            val refreshToken = tokenRepository.refreshToken

            return if (refreshToken != null) {
                refreshAndProceed(refreshToken, chain, originalRequest)
            } else {
                // The sign-out is only posted to the main thread, so the request below is still
                // sent, with the public token.
                signOutOnFailure("Refresh token is null, couldn't refresh token.")
                chain.proceed(originalRequest.addAuthHeader(null))
            }
        }
    }

    /**
     * Requests a new access token and stores it if the request was successful, then it proceeds
     * to add the new token to the chain.
     */
    private fun refreshAndProceed(refreshToken: String, chain: Interceptor.Chain, originalRequest: Request): Response {
        val refreshResponse = requestNewToken(refreshToken)
        val newToken = refreshResponse.body()
        return when {
            refreshResponse.isSuccessful && newToken != null -> {
                // Blocks until the new token is stored, which happens before the lock is released
                // and before the retried request goes out.
                tokenRepository.storeToken(newToken).blockingAwait()
                chain.proceed(originalRequest.addAuthHeader(newToken.accessToken))
            }
            refreshResponse.code() == 401 || refreshResponse.code() == 400 -> {
                signOutOnFailure("Refreshing token failed with unauthorized code")
                chain.proceed(originalRequest.addAuthHeader(null))
            }
            else -> {
                // Any other refresh failure, for example a 500, leaves the interceptor as an
                // exception and no response is returned.
                throw HttpException(refreshResponse)
            }
        }
    }

    /**
     * Passes the full generic type to Gson so that the body is parsed as InvalidTokenErrorModel.
     */
    class InvalidTokenErrorType: TypeToken<InvalidTokenErrorModel>()
}
