/*
 * Mosby view contract: supplies submit clicks and the email and password text streams, and renders
 * each state the presenter emits.
 */
package com.quavedor.feature.settings.editprofile.mail

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

internal interface EditProfileMailView : MvpView {

  fun submitClicks(): Observable<Unit>
  val emailTextObservable: Observable<CharSequence>
  val passwordTextObservable: Observable<CharSequence>

  fun renderState(state: EditProfileMailViewState)
}
