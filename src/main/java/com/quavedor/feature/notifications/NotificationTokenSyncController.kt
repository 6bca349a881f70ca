package com.quavedor.feature.notifications

import app.pushtoken.api.PushTokenApi
import app.pushtoken.api.PushTokenSyncRepository
import app.pushtoken.api.model.FirebaseInstanceToken
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable

/**
 * Controller responsible for keeping users firebase instance token sync with the server.
 *
 * It provides following guaranties:
 *  1.  Initial retrieval of the firebase token for the current user
 *  2.  Subsequent retrieval of new token in case it changes on the device
 *  3.  Sync initial token with the server
 *  4.  Sync each subsequent token change with the server
 *  5.  Remove token from the server computed from the last session of the current user
 */
class NotificationTokenSyncController(
    private val tokenApi: PushTokenApi,
    private val firebaseTokenSyncLocalRepository: PushTokenSyncRepository,
    private val sessionStateRepository: UserSessionStateRepository,
    private val currentFirebaseTokenProvider: CurrentFirebaseTokenProvider
) {

    /**
     * Receives Init and Change tokens from startTokenSync() and emitTokenChange().
     */
    private val tokenChangeSubject: io.reactivex.subjects.PublishSubject<TokenDataChange.Token> = io.reactivex.subjects.PublishSubject.create()

    init {
        // Started at construction so token events emitted afterwards are reduced into the state.
        observeTokenChanges()
    }

    private fun observeTokenChanges(): io.reactivex.disposables.Disposable {
        return Observable
            .merge(
                sessionStateRepository
                    .observeUserLoggedIn()
                    .map(UserSessionChangeMapper),
                tokenChangeSubject
            )
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .scan(TokenChangeState(null, null, false), ReduceFunctionAdapter(::reduceTokenDataChange))
            .filter(PredicateAdapter(ShouldUpdateTokenPredicate))
            .map(TokenChangeStateToPair)
            .switchMapCompletable { (isUserLoggedIn, token) ->
                sendTokenUpdate(isUserLoggedIn, token).onErrorResumeNext(SyncErrorHandler)
            }
            .onErrorResumeNext(SyncErrorHandler)
            .subscribe()
    }

    /**
     * Converts state of previous update cycle and newly created event update to state of the next update cycle.
     */
    private fun reduceTokenDataChange(state: TokenChangeState, change: TokenDataChange): TokenChangeState {
        // The latest session state is the one the token is synced for; once a session state is known, every
        // further session change enables sending the last token for the new state.
        val sessionChange = state.sessionState
        // isTokenSendEnabled is never reset, so once enabled every later event whose state has
        // both a session and a token is sent. Example: login true, then Init("t1") sends nothing;
        // then Change("t2") sends a register for "t2".
        return when (change) {
            is TokenDataChange.UserSessionChange -> when (sessionChange) {
                // No session state was known yet: only store it.
                null -> state.copy(sessionState = change)
                else -> state.copy(sessionState = change, isTokenSendEnabled = true)
            }
            is TokenDataChange.Token.Init -> state.copy(tokenChange = change)
            is TokenDataChange.Token.Change -> state.copy(tokenChange = change, isTokenSendEnabled = true)
        }
    }

    /**
     * Sends firebase token change to the server based on current user session state.
     */
    private fun sendTokenUpdate(isUserLoggedIn: Boolean, token: String): Completable {
        val updateTokenAction = when {
            // Logged in registers the token; logged out deletes that same token from the server.
            isUserLoggedIn -> tokenApi.registerPushToken(FirebaseInstanceToken(token))
            else -> tokenApi.deletePushToken(token)
        }
        return updateTokenAction.retry(3)
            .doOnEvent {
                // The stored flag is true only when the value passed in is null.
                firebaseTokenSyncLocalRepository.getTokenSyncedPreference().set(it == null)
            }
    }

    /**
     * Start firebase token synchronization process.
     */
    fun startTokenSync() {
        Singles.zip(
            currentFirebaseTokenProvider.fetchToken(),
            firebaseTokenSyncLocalRepository
                .observeTokenSynced()
                .firstOrError()
        )
            .subscribeBy(InitErrorLogger) { (token, lastSyncSuccess) ->
                val message = "Firebase token retrieved: $token"
                // After a successful last sync the token is only stored; a later session change or
                // token change enables sending.
                if (lastSyncSuccess) {
                    tokenChangeSubject.onNext(TokenDataChange.Token.Init(token))
                } else {
                    // After a failed or missing sync the token is emitted as Change so it is sent
                    // again.
                    tokenChangeSubject.onNext(TokenDataChange.Token.Change(token))
                }
            }
    }

    fun emitTokenChange(token: String) {
        // A token change always enables sending once a session state is known.
        tokenChangeSubject.onNext(TokenDataChange.Token.Change(token))
    }
}
