/*
 * Turns submitted credentials into login view states. Each submit is first checked locally. A
 * failed check emits a validation state. A passed check emits Idle, calls the auth API, stores the
 * returned token and then emits Success. Request failures become view states, so a failed login
 * never ends the stream. The work runs on the IO scheduler, and the results are delivered on the
 * main thread for rendering.
 */
package com.quavedor.feature.login

import analytics.tracking.Analytics
import analytics.tracking.AnalyticsEvent
import app.auth.AuthApi
import app.core.logging.errorRemoteWithThrowable
import com.quavedor.session.TokenRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber

class LoginPresenter(
  private val sessionApi: AuthApi,
  private val tokenRepository: TokenRepository,
  private val analytics: Analytics,
) : MviBasePresenter<LoginView, LoginViewState>() {

  private object ViewIntentSource : MviBasePresenter.ViewIntentBinder<LoginView, UserCredentials> {
    override fun bind(view: LoginView): Observable<UserCredentials> = view.intents()
  }

  private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<LoginView, LoginViewState> {
    override fun accept(view: LoginView, viewState: LoginViewState) = view.render(viewState)
  }

  private val emailPattern by lazy { androidx.core.util.PatternsCompat.EMAIL_ADDRESS }

  override fun bindIntents() {
    val validatedCredentials = intent(ViewIntentSource)
            .observeOn(Schedulers.io())
            .switchMap { credentials -> validateCredentials(credentials) }
            .observeOn(AndroidSchedulers.mainThread())

    subscribeViewState(validatedCredentials, ViewStateRenderer)
  }

  private fun validateCredentials(credentials: UserCredentials): Observable<LoginViewState> {
    // The pattern must match the whole address, not just part of it.
    val isMailCorrect = emailPattern.matcher(credentials.email).matches()
    // Only emptiness is checked, so a whitespace-only password passes.
    val isPasswordCorrect = credentials.password.isNotEmpty()

    return if (isMailCorrect && isPasswordCorrect) {
      login(credentials)
    } else {
      // For example, a valid email with an empty password gives CredentialsValidation(true,
      // false), so only the password field shows an error.
      Observable.just(LoginViewState.CredentialsValidation(isMailCorrect, isPasswordCorrect))
    }
  }

  private fun login(credentials: UserCredentials): Observable<LoginViewState> {
    return sessionApi
            .login(
                    credentials.email,
                    credentials.password,
                    "",
            )
            .flatMapCompletable { authToken -> tokenRepository.storeToken(authToken) }
            .andThen(Single.just<LoginViewState>(LoginViewState.Success))
            .doOnSuccess { analytics.logAnalyticsEvent("email") }
            .doOnError(ErrorLogger::accept)
            .onErrorReturn { throwable ->
              if (throwable is HttpException && (throwable.code() == 401 ||
                              throwable.code() == 400)
              ) {
                analytics.trackEventWithData("sign_in_failed", "code" to throwable.code().toString())
                LoginViewState.InvalidCredentials
              } else {
                LoginViewState.NetworkError(throwable)
              }
            }
            .toObservable()
            .startWith(LoginViewState.Idle)
  }

  private fun Analytics.logAnalyticsEvent(method: String) {
    trackEvent(
            AnalyticsEvent.MappedEvent.AuthEvent.LoginEvent(method)
    )
  }

  /**
   * Log the error to the remote console.
   */
  private object ErrorLogger {
    fun accept(error: Throwable) {
      Timber.tag("Session").errorRemoteWithThrowable(error, "Login error")
    }
  }
}
