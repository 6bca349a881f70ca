/*
 * Hooks the settings screen's payment method view so that its update action navigates to the
 * payment update destination.
 */
package com.quavedor.feature.settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quavedor.common.nav.navigateSafe
import com.quavedor.feature.payment.PaymentMethodView
import space.electra.R

class PaymentMethodBinder : SettingsFragmentBinder {

    override fun bind(settingsFragment: SettingsFragment) {
        // Both lookups are null-safe, so nothing is wired when the fragment has no view or its
        // layout lacks that view.
        settingsFragment.view?.findViewById<PaymentMethodView>(R.id.paymentMethodView)
                ?.setUpdatePaymentMethodClickListener(
                        View.OnClickListener {
                            settingsFragment.findNavController().navigateSafe(
                                    SettingsDirections.paymentUpdateAction()
                            )
                        }
                )
    }
}
