/*
 * Supplies a lambda that calls CreditCardRegisterFragment.newInstance each time the lambda is
 * invoked.
 */
package app.payment.inject

import androidx.fragment.app.Fragment
import app.injection.activity.CreditCardRegisterFragment

object FragmentFactoryHolder {

  fun getFragmentFactory(): () -> Fragment = {
    CreditCardRegisterFragment.newInstance()
  }

}
