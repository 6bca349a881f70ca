/*
 * Shows the registration success screen with an optional promo code passed as an argument, then
 * routes the user onward. Confirming opens the coupon screen when a promo code exists and
 * otherwise finishes the activity. The promo button appears only when the coupon feature is
 * enabled. If the factory returns no coupon fragment, the activity is finished instead.
 */
package com.quavedor.feature.register.finalize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.replaceFragmentWithSlideLeftRightAnim
import com.quavedor.common.viewBinding
import app.ui.binding.RegistrationSuccessBinding as FragmentRegisterFinalizeConfirmationBinding
import com.quavedor.feature.payment.coupon.CouponFragmentFactory
import space.electra.R

class PromoConfirmationFragment : Fragment() {

    /**
     * Read lazily from arguments; it can be null, and requireArguments throws if the fragment was
     * created without newInstance.
     */
    private val promoCodeArgument: String? by lazy {
        requireArguments().getString(KEY_PROMO_CODE)
    }

    private val binding by viewBinding(FragmentRegisterFinalizeConfirmationBinding::bind)

    companion object {

        private const val KEY_PROMO_CODE = "key:promo_code"

        fun newInstance(promoCode: String?): PromoConfirmationFragment {

            return PromoConfirmationFragment().apply {
                // A null promo code is stored as null, so getString later returns null.
                arguments = bundleOf(KEY_PROMO_CODE to promoCode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_register_finalize_confirmation, container, false)
    }

    override fun onStart() {

        super.onStart()
        // The title is set on every start, not only on first creation.
        asAppCompatActivity()?.supportActionBar?.run {

            setTitle(R.string.menu__register)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener { onConfirmClick() }

        // The promo button is made visible and wired only when the coupon feature is enabled.
        if (CouponFragmentFactory.isEnabled()) {
            binding.promoCodeButton.run {
                visibility = View.VISIBLE
                setOnClickListener { onPromoCodeClick() }
            }
        }
    }

    private fun onConfirmClick() {

        navigateNext()
    }

    private fun onPromoCodeClick() {

        showPaymentFragment()
    }

    private fun navigateNext() {

        val promoCode = getPromoCode()
        // For example, a promo code "X" leads to the coupon screen, while null closes the
        // activity.
        if (promoCode != null) {

            showPaymentFragment()
        } else {

            requireActivity().finish()
        }
    }

    private fun showPaymentFragment() {

        // From the promo button the code may be null; the factory receives it as it is.
        val couponFragment = CouponFragmentFactory.createCouponFragment(getPromoCode())
        if (couponFragment != null) {
            replaceFragmentWithSlideLeftRightAnim(R.id.fragmentContainer, couponFragment)
        } else {
            requireActivity().finish()
        }
    }

    private fun getPromoCode(): String? {

        return promoCodeArgument
    }
}
