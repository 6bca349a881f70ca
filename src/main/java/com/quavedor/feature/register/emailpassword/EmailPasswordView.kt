package com.quavedor.feature.register.emailpassword

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

/**
 * Interface defining data flowing between the view and [EmailPasswordPresenter].
 */
interface EmailPasswordView : MvpView {
    /**
     * To bind data to views.
     */
    fun render(viewState: EmailPasswordViewState)

    /**
     * Each emission also clears a shown email error, as long as that error is displayed.
     */
    fun emailTextChanges(): Observable<CharSequence>

    fun passwordTextChanges(): Observable<CharSequence>

    /**
     * Click payload is ignored.
     */
    fun nextButtonClicks(): Observable<Unit>
}
