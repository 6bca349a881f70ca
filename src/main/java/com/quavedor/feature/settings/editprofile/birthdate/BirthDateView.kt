/*
 * Exposes continue clicks and birth date selections as streams to the presenter, and takes back
 * each state to render.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout.DateSelected as DateSelection
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface BirthDateView : MvpView {
    fun render(viewState: BirthDateViewState)
    fun continueClicks(): Observable<Unit>
    val birthDate: Observable<DateSelection>
}
