package com.quavedor.feature.register.emailpassword

import com.hannesdorfmann.mosby3.l.f_2
import i.b.r

/**
 * Interface defining data flowing between the view and [EmailPasswordPresenter].
 */
interface EmailPasswordView : f_2 {
    /**
     * To bind data to views.
     */
    fun render(viewState: EmailPasswordViewState)

    /**
     * Each emission also clears a shown email error, as long as that error is displayed.
     */
    fun emailTextChanges(): r<CharSequence>

    fun passwordTextChanges(): r<CharSequence>

    /**
     * Click payload is ignored.
     */
    fun nextButtonClicks(): r<Unit>
}
