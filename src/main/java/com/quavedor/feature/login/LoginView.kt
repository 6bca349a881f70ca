package com.quavedor.feature.login

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

/**
 * Connects submitted credentials out and view states back in.
 */
interface LoginView : MvpView {
  fun intents(): Observable<UserCredentials>

  fun render(loginViewState: LoginViewState)
}
