/*
 * Builds a WindowProvider that reads its window from the given card registration fragment.
 */
package app.injection.activity

import com.quavedor.securescreenmanager.WindowProvider

class SecureScreenManagerFactory {

    fun provideSecureScreenManager(creditCardFragmentRegister: CreditCardRegisterFragment): WindowProvider =
        FragmentWindowProvider(creditCardFragmentRegister)
}
