/*
 * Drives a coupon-redemption screen: the typed code goes to CouponViewModel, whose state shows
 * loading, an error, a free promo result or an offer to claim. Offers with no price are claimed at
 * once through OfferClaimViewModel, while priced ones first pass a confirm dialog answered in
 * onPositiveClick. When a claim needs payment authentication, the headless child fragment added
 * under FRAGMENT_TAG is asked to authenticate, and its outcome goes back to OfferClaimViewModel
 * through onResult. Dismissing a dialog with code 14 leaves the screen through onDismissed.
 */
package com.quavedor.offer.flexibleoffer.coupon

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.tracking.Analytics
import analytics.tracking.AnalyticsEvent
import app.injection.InjectableFragment
import app.modules.logging.RemoteLogger
import app.factory.PaymentAuthenticatorHeadlessFragment
import app.factory.PaymentAuthenticatorProvider
import app.factory.PaymentState
import com.quavedor.common.MessageConstructable
import com.quavedor.common.ViewModelFactoryProvider
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.model.Money
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.common.view.dialogs.OkWithCancelDialog
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import com.quavedor.common.gone
import com.quavedor.common.visible
import com.quavedor.offer.R
import com.quavedor.offer.v.PromoCodeBinding
import com.quavedor.offer.flexibleoffer.FlexibleOfferClaimResult
import com.quavedor.offer.flexibleoffer.Offer
import com.quavedor.offer.flexibleoffer.OfferClaimViewModel
import com.quavedor.offer.flexibleoffer.createDialog
import com.quavedor.offer.logOfferPurchaseFlowStart
import com.quavedor.offer.logSuccessfulPurchase
import javax.inject.Inject

/**
 * Implements the listener interfaces whose callbacks are onPositiveClick, onDismissed and onResult
 * below.
 */
class CouponFragment :
    InjectableFragment(R.layout.fragment_redeem_coupon),
    ErrorRenderer,
    OkWithCancelDialog.OkWithCancelDialogListener,
    OkDialog.DismissListener,
    PaymentAuthenticatorHeadlessFragment.ResultListener
{
    private val binding by viewBinding(PromoCodeBinding::bind)

    private val args: CouponFragmentArgs by navArgs()
    // Resolved on first read, in a claimOffer call: args.systemId wins, else
    // paymentViewModel.bestSystemId. If both are null, requireNotNull throws
    // IllegalArgumentException. Being lazy, the value stays fixed for the rest of the fragment's
    // life.
    private val couponCode: String by lazy { requireNotNull(args.systemId ?: paymentViewModel.bestSystemId) }
    private val title: String by lazy { args.prefilledCode }

    private val couponViewModel: CouponViewModel by viewModels { viewModelFactory }
    private val offerViewModel: OfferClaimViewModel by viewModels { viewModelFactory }
    private val paymentViewModel: BestSystemIdViewModel by viewModels { viewModelFactory }

    // Read afresh on each access from the Application, which must implement
    // ViewModelFactoryProvider or the cast throws ClassCastException. requireContext also makes
    // this valid only while the fragment is attached.
    private val viewModelFactory
        get() = (requireContext().applicationContext as ViewModelFactoryProvider).viewModelFactory

    @Inject lateinit var paymentAuthFragmentFactory: PaymentAuthenticatorProvider
    @Inject lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // helper, so adding it again would put two fragments under one tag.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(paymentAuthFragmentFactory.getAuthFragment(), FRAGMENT_TAG)
            }
        }

        binding.promoCodeEditText.setText(title)
        binding.redeemButton.setOnClickListener {
            // Sends the field's text as it stands, with no trimming or empty check here.
            couponViewModel.submitCode(binding.promoCodeEditText.text.toString())
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // not touched afterwards.
        couponViewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is ViewState.Idle -> {
                    binding.loadingView.gone()
                    binding.redeemButton.isEnabled = true
                    // A null error, or null content from getContentIfNotHandled, leaves the screen
                    // idle with no message.
                    state.error?.getContentIfNotHandled()?.let {
                        showError(it)
                    }
                }

                ViewState.LoadingState -> {
                    binding.loadingView.visible()
                    binding.redeemButton.isEnabled = false
                }

                is ViewState.ClaimState -> when(state) {
                    is ViewState.ClaimState.OfferToClaim -> purchaseOrConfirm(state.offerToClaim)
                    is ViewState.ClaimState.PromoCodeClaim -> {
                        // Free claims are tracked here with a zero value, while paid offers are
                        // logged in the offerViewModel observer once the claim succeeds.
                        trackFreeClaim(analytics, state.claim)
                        showPromoSuccessDialog(state.claim)
                    }
                }
            }
        }

        // Results of claimOffer and handlePaymentResult are rendered here.
        offerViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OfferClaimViewModel.OfferClaimState.Idle -> {
                    // result is an either: the left side is an error to render, the right side a
                    // claim that triggers purchase logging and the top-up dialog.
                    state.offerClaimResult?.getContentIfNotHandled()?.let { result ->
                        result.fold(
                            ifLeft = { showError(it) },
                            ifRight = { claim ->
                                analytics.logSuccessfulPurchase("coupons", claim)
                                showTopUpDialog(claim)
                            }
                        )
                    }
                }

                is OfferClaimViewModel.OfferClaimState.InProgress -> when (state) {
                    // Nothing to render while loading, and the redeem screen's loadingView is left
                    // as it is.
                    OfferClaimViewModel.OfferClaimState.InProgress.Loading -> Unit

                    is OfferClaimViewModel.OfferClaimState.InProgress.NeedsAuth -> {
                        state.paymentMethodIntentSecret.getContentIfNotHandled()?.let { paymentIntent ->
                            RemoteLogger.debug("Coupon payment auth flow started")
                            // Found by the tag used in onViewCreated. If the fragment is missing
                            // or of another type, as? yields null and the auth request is dropped.
                            val fragment = (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PaymentAuthenticatorHeadlessFragment)
                            fragment?.onAuthenticationRequired(
                                paymentIntent.paymentIntentId,
                                paymentIntent.clientSecret,
                            )
                        }
                    }
                }
            }
        }
    }

    // A null price counts as free, so the claim starts at once. Otherwise the offer travels as the
    // dialog payload and is claimed only in onPositiveClick.
    private fun purchaseOrConfirm(offer: Offer) {
        if (offer.price == null) {
            offerViewModel.claimOffer(offer, couponCode)
        } else {
            // Request code 12 is answered in onPositiveClick
            OkWithCancelDialog.create(
                title = MessageConstructable.Res(R.string.account_balance_view__confirmation__buy_confirmation__title),
                message = MessageConstructable.ResWithArgs(R.string.account_balance_view__confirmation__buy_confirmation__message, offer.price.description),
                payload = offer,
                requestCode = 12
            ).showOnce(childFragmentManager, "TAG:Confirm paid offer")
        }
    }

    // The suffix comes from the claim subtype, so a Referral claim gives
    // coupons:free_coupon_claim_referral. The when has no else branch, so each new subtype needs
    // its own branch here.
    private fun trackFreeClaim(analytics: Analytics, claim: CouponRedemptionResult.CouponResult) {
        analytics.trackEvent(
            AnalyticsEvent.MappedEvent.PurchaseEvent.PurchaseDoneEvent(
                description = "coupons:free_coupon_claim_" + when(claim) {
                    is CouponRedemptionResult.CouponResult.Referral -> "referral"
                    is CouponRedemptionResult.CouponResult.Campaign -> "campaign"
                },
                value = Money.zero(),
                transactionId = "",
                breakdownItem = emptyList()
            )
        )
    }

    // The message takes two arguments in this order: the redeemed credit, then the total credit.
    private fun showPromoSuccessDialog(claim: CouponRedemptionResult.CouponResult) {
        // Request code 14 closes the screen in onDismissed
        OkDialog.create(
            MessageConstructable.Res(R.string.promo_code__alert__success__title),
            MessageConstructable.ResWithArgs(R.string.promo_code__alert__success__message, claim.coupon.redeemedCredit.description, claim.coupon.totalCredit.description),
            true,
            14
        ).showOnce(childFragmentManager, FRAGMENT_TAG_PROMO_CODE_SUCCESS)
    }

    private fun showTopUpDialog(offer: FlexibleOfferClaimResult) {
        // Passes the same 14 that onDismissed answers with onBackPressed.
        val dialog = offer.createDialog(14, true)
        dialog.showOnce(childFragmentManager, FRAGMENT_TAG_TOP_UP)
    }

    /**
     * Callback for ok-cancel dialog.
     */
    override fun onPositiveClick(requestCode: Int, payload: Parcelable?) {
        when(requestCode) {
            12 -> {
                // The payload must be the Offer set in purchaseOrConfirm; any other type, or null,
                // throws on this cast.
                val offer = payload as Offer
                // The paid flow is logged as started only after confirmation, just before the
                // claim request.
                analytics.logOfferPurchaseFlowStart("coupons", offer)
                offerViewModel.claimOffer(offer, couponCode)
            }
            // Unknown request codes are ignored
            else -> { val message = "Unknown ok dialog result request code:$requestCode" }
        }
    }

    /**
     * A result from the payment authentication fragment.
     */
    override fun onResult(result: PaymentState) {
        // Hands the authenticator's outcome back to offerViewModel, completing the NeedsAuth path
        // begun in the observer.
        offerViewModel.handlePaymentResult(result)
    }

    override fun onDismissed(requestCode: Int) {
        when(requestCode) {
            // Closes the screen through the activity's back handling.
            14 -> { requireActivity().onBackPressed() }
            // Unknown request ids are ignored
            else -> { val message = "Unknown dialog dismiss request id: $requestCode" }
        }
    }

    companion object {
        /**
         * onViewCreated and the NeedsAuth lookup must share this value, or the helper is never
         * found.
         */
        const val FRAGMENT_TAG = "TAG:coupon_payment_helper"
        const val FRAGMENT_TAG_TOP_UP = "TOP_UP_SUCCESS"
        const val FRAGMENT_TAG_PROMO_CODE_SUCCESS = "PROMO_CODE_SUCCESS"

        /**
         * Builds the fragment outside navigation; navArgs reads these arguments back from the same
         * bundle.
         */
        fun newInstance(args: CouponFragmentArgs) = CouponFragment().apply { arguments = args.toBundle() }
    }
}
