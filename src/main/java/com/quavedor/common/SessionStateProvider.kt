/*
 * Exposes the session state both as a current value and as a Boolean stream.
 */
package com.quavedor.common

interface SessionStateProvider {
    fun isSessionActive(): Boolean

    fun observeUserLoggedIn(): io.reactivex.Observable<Boolean>
}
