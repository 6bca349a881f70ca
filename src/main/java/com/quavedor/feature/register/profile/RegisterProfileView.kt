/*
 * Declares the contract between the profile registration screen and its presenter. The presenter
 * subscribes to one stream per form field plus submit clicks, and sends results back through
 * render. Country arrives as a String and birth date as a DateSelected value.
 */
package com.quavedor.feature.register.profile

import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface RegisterProfileView : MvpView {
    fun render(viewState: ProfileViewState)
    fun nextStepClicks(): Observable<Unit>
    fun streetAddressChanges(): Observable<CharSequence>
    fun cityChanges(): Observable<CharSequence>
    fun firstNameChanges(): Observable<CharSequence>
    fun countryCodeChanges(): Observable<String>
    fun middleNameChanges(): Observable<CharSequence>
    fun stateChanges(): Observable<CharSequence>
    fun lastNameChanges(): Observable<CharSequence>
    fun postcodeChanges(): Observable<CharSequence>
    fun birthDateChanges(): Observable<BirthDatePickerTextInputLayout.DateSelected>
}
