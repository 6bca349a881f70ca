/*
 * Exposes the registration user name as the cardholder name, reading the local repository on every
 * access.
 */
package app.injection.activity

import app.injection.session.CardholderNameSource
import com.quavedor.register.core.data.RegistrationLocalRepository

class RegistrationCardHolderNameProvider(private val registrationLocalRepository: RegistrationLocalRepository) :
    CardholderNameSource {
    override val cardholderName: String
        get() = registrationLocalRepository.getRegistrationUserName()
}
