/*
 * Gives secure-screen code the window of the card update fragment's host activity, looked up on
 * each call.
 */
package com.quavedor.creditcardchange.update

import android.view.Window
import com.quavedor.securescreenmanager.WindowProvider

class SecureScreenManagerFactory {
    fun createSecureScreenManager(creditCardUpdateFragment: CreditCardUpdateFragment): WindowProvider =
        FragmentWindowProvider(creditCardUpdateFragment)

    private class FragmentWindowProvider(
        private val creditCardUpdateFragment: CreditCardUpdateFragment
    ) : WindowProvider {
        // requireActivity throws if the fragment is not attached.
        override fun getWindow(): Window = creditCardUpdateFragment.requireActivity().window
    }
}
