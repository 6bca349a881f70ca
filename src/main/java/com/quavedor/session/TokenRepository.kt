/*
 * Stores the user token in SharedPreferences and keeps the analytics user id and the session state
 * in step with it. storeToken is deferred and does nothing until it is subscribed to.
 */
package com.quavedor.session

import android.content.SharedPreferences
import androidx.core.content.edit
import analytics.tracking.Analytics
import com.quavedor.common.preferences.PrefDelegates
import com.quavedor.session.token.userTokenPref
import dagger.Lazy
import io.reactivex.Completable

class TokenRepository(
    private val sharedPreferences: SharedPreferences,
    private val userSessionStateRepository: Lazy<UserSessionStateRepository>,
    private val analytics: Analytics
) {

    private var token: UserToken? by PrefDelegates.userTokenPref(sharedPreferences, null)
    val accessToken: String? by PrefDelegates.stringPref("access_token", sharedPreferences, null)
    private val expiresAt: String? by PrefDelegates.stringPref("expires_at", sharedPreferences, null)
    val refreshToken: String? by PrefDelegates.stringPref("refresh_token", sharedPreferences, null)
    private val userId: String? by PrefDelegates.stringPref("owner_id", sharedPreferences, null)

    fun getUserToken(): UserToken? = token

    fun clear() {
        analytics.setUserId(null)
        // Clears the whole preferences file, including every token field, and not only the keys
        // this class reads.
        sharedPreferences.edit { clear() }
        userSessionStateRepository.get().setUserLoggedIn(false)
    }

    /**
     * Checks only whether the key is present, not what value it holds.
     */
    fun hasAccessToken() = sharedPreferences.contains("access_token")

    fun storeToken(userToken: UserToken): Completable {
        // The analytics id, the stored token and the logged-in state are written only when the
        // Completable is subscribed to; AuthInterceptor waits for them with blockingAwait.
        return Completable.fromAction {

            analytics.setUserId(userToken.ownerId)

            this.token = userToken

            userSessionStateRepository.get().setUserLoggedIn(true)
        }
    }
}
