/*
 * Contract the presenter reads input streams from and pushes rendered states to.
 */
package com.quavedor.feature.login.fragment

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface ResetPasswordView : MvpView {

    fun emailTextChanges(): Observable<CharSequence>

    fun submitEvents(): Observable<Unit>

    fun renderState(resetPasswordViewState: ResetPasswordViewState)
}
