/*
 * Supplies the window of the activity hosting the card fragment; requireActivity throws if the
 * fragment is detached.
 */
package app.injection.activity

import android.view.Window
import com.quavedor.securescreenmanager.WindowProvider

class FragmentWindowProvider(
    private val creditCardFragmentRegister: CreditCardRegisterFragment
) : WindowProvider {

    override fun getWindow(): Window =
        creditCardFragmentRegister.requireActivity().window
}
