/*
 * Defines what the edit-address presenter binds to: the view supplies field text, country
 * selection, finish clicks and dialog-shown events, and receives every screen state through
 * render.
 */
package com.quavedor.feature.settings.editprofile.address

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface EditAddressView: MvpView {
    fun render(viewState: EditAddressViewState)
    val finishClicksIntent: Observable<Unit>
    val streetAddressTextIntent: Observable<CharSequence>
    val postcodeAddressTextIntent: Observable<CharSequence>
    val cityTextIntent: Observable<CharSequence>
    val stateTextIntent: Observable<CharSequence>
    val warningDialogShownIntent: Observable<Unit>
    val countrySelectedIntent: Observable<String>
}
