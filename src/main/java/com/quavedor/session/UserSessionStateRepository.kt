/*
 * Gives the logged-in state in two forms: a live check of the token preferences, and a stream
 * pushed by TokenRepository. The two can disagree until setUserLoggedIn is called.
 */
package com.quavedor.session

import com.quavedor.common.SessionStateProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserSessionStateRepository(
    private val tokenRepository: TokenRepository,
) : SessionStateProvider {

    /**
     * The subject starts from whether an access token exists when it is created, and each new
     * subscriber gets the latest value at once.
     */
    private val isUserLoggedInSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isSessionActive())

    /**
     * Setting the same state again emits nothing.
     */
    private val userLoggedInChanges: Observable<Boolean> = isUserLoggedInSubject.distinctUntilChanged()

    override fun isSessionActive(): Boolean {
        return tokenRepository.hasAccessToken()
    }

    override fun observeUserLoggedIn(): Observable<Boolean> {
        return userLoggedInChanges
    }

    fun setUserLoggedIn(isLoggedIn: Boolean) {
        isUserLoggedInSubject.onNext(isLoggedIn)
    }
}
