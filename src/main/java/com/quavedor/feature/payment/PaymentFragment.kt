/*
 * Shows the payment menu with the current payment method and an invoices link. Each click goes
 * through the nav controller to a destination from PaymentFragmentDirections.
 */
package com.quavedor.feature.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.nav.navigateSafe
import com.quavedor.common.viewBinding
import app.ui.binding.PaymentMethodsBinding
import space.electra.R

class PaymentFragment : Fragment(R.layout.fragment_payment) {

    private val binding by viewBinding(PaymentMethodsBinding::bind)

    override fun onStart() {
        super.onStart()
        // The title is set in onStart rather than once, so it comes back each time this fragment
        // starts again in the shared toolbar.
        asAppCompatActivity()?.supportActionBar?.setTitle(R.string.payment__title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentMethodView.setUpdatePaymentMethodClickListener {
            findNavController().navigateSafe(PaymentFragmentDirections.toUpdatePaymentMethod())
        }
        binding.invoicesText.setOnClickListener {
            findNavController().navigateSafe(PaymentFragmentDirections.toInvoices())
        }
    }
}
