/*
 * Lists the view's two intent streams and the render callback SettingsPresenter drives.
 */
package com.quavedor.feature.settings

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface SettingsView : MvpView {
  fun signOutIntents(): Observable<Unit>

  fun enableIntents(): Observable<Unit>

  fun render(state: SettingsState)
}
