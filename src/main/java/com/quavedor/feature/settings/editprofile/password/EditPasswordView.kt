/*
 * Contract between the screen and the presenter: the screen supplies three text streams and a
 * submit-click stream, and render receives each reduced state on the main thread.
 */
package com.quavedor.feature.settings.editprofile.password

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface EditPasswordView : MvpView {

    fun currentPasswordChanges(): Observable<CharSequence>
    fun newPasswordChanges(): Observable<CharSequence>
    fun newRepeatPasswordChanges(): Observable<CharSequence>
    fun submitClicks(): Observable<Unit>

    fun render(viewState: EditPasswordViewState)
}
