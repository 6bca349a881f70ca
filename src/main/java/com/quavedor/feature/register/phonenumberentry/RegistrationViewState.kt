/*
 * Lists the closed set of states the presenter emits. Only Success carries data, the submitted
 * number and its country code.
 */
package com.quavedor.feature.register.phonenumberentry

sealed class RegistrationViewState {
    object DialogDismissed : RegistrationViewState()

    object PhoneNumberModified : RegistrationViewState()

    data class Success(val phoneNumber: String, val countryIsoCode: String) : RegistrationViewState()

    object Error : RegistrationViewState()

    object Idle : RegistrationViewState()

    object Dismissed : RegistrationViewState()
}
