/*
 * Shows credit-pack and pass offers in two carousels plus an account card, and runs the flow for
 * claiming one of them. Tapping an offer opens a confirmation dialog. A positive click passes the
 * offer to OfferClaimViewModel, and that view model's state then drives the loading overlays, the
 * payment authentication and the success dialog. Three observable flags share one redraw of the
 * overlays. The headless authentication fragment must be added in onViewCreated before a NeedsAuth
 * state can find it by its tag.
 */
package com.quavedor.offer.flexibleoffer

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.modules.logging.RemoteLogger
import app.factory.PaymentAuthenticatorHeadlessFragment
import app.factory.PaymentAuthenticatorProvider
import app.factory.PaymentState
import app.injection.InjectableFragment
import analytics.tracking.Analytics
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.quavedor.common.MessageConstructable
import com.quavedor.common.ViewModelFactoryProvider
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.nav.navigateSafe
import com.quavedor.common.view.dialogs.OkWithCancelDialog
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.common.viewBinding
import space.electra.R.layout as OfferLayouts
import com.quavedor.offer.OfferResourceIds
import com.quavedor.offer.R
import com.quavedor.offer.v.AccountBinding
import com.quavedor.offer.logOfferPurchaseFlowStart
import com.quavedor.offer.logSuccessfulPurchase
import com.quavedor.offer.flexibleoffer.OfferClaimViewModel.OfferClaimState
import com.quavedor.offer.flexibleoffer.contract.ContractsFragment
import com.quavedor.offer.flexibleoffer.contract.ContractsFragmentArgs
import com.quavedor.offer.flexibleoffer.list.OfferListAdapter
import javax.inject.Inject
import kotlin.properties.Delegates

class FlexibleOfferFragment :
    InjectableFragment(OfferLayouts.fragment_flexible_offers),
    OkWithCancelDialog.OkWithCancelDialogListener,
    PaymentAuthenticatorHeadlessFragment.ResultListener,
    ErrorRenderer {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var paymentAuthFragmentFactory: PaymentAuthenticatorProvider

    /**
     * Both view models come from the application's factory, so the application context must
     * implement ViewModelFactoryProvider or this cast throws.
     */
    private val offerViewModel by viewModels<OffersViewModel> {
        (requireContext().applicationContext as ViewModelFactoryProvider).viewModelFactory
    }
    private val paymentAuthViewModel by viewModels<OfferClaimViewModel> {
        (requireContext().applicationContext as ViewModelFactoryProvider).viewModelFactory
    }

    /**
     * Both adapters send taps to claimOffer, so packs and passes share one claim path.
     */
    private val passesAdapter by lazy { OfferListAdapter(::claimOffer) }
    private val packsAdapter by lazy { OfferListAdapter(::claimOffer) }

    /**
     * Each assignment, even of the same value, re-runs refreshLoadingPanels. The initial value
     * does not, and the pack and pass flags start true so their first reset hides the panels.
     */
    private var isLoadingPacks by Delegates.observable(true) { _, _, _ -> refreshLoadingPanels() }
    private var isLoadingPasses by Delegates.observable(true) { _, _, _ -> refreshLoadingPanels() }
    private var isRedeemingOffer by Delegates.observable(false) { _, _, _ -> refreshLoadingPanels() }

    private val binding by viewBinding(AccountBinding::bind)

    /**
     * A null price is treated as a free redemption, which shows a title with no message. Otherwise
     * the buy title and a message with the price description are shown. The offer travels as the
     * payload so onPositiveClick gets it back.
     */
    private fun claimOffer(offer: Offer) {
        val price = offer.price
        if (price == null) {
            OkWithCancelDialog.BUILDER.create(
                title = MessageConstructable.Res(R.string.account_balance_view__confirmation__redeem_confirmation__title),
                message = null,
                payload = offer,
                requestCode = 1
            ).showOnce(childFragmentManager, "offer_confirm_dialog")
        } else {
            OkWithCancelDialog.BUILDER.create(
                title = MessageConstructable.Res(R.string.account_balance_view__confirmation__buy_confirmation__title),
                message = MessageConstructable.ResWithArgs(
                    R.string.account_balance_view__confirmation__buy_confirmation__message,
                    price.description
                ),
                payload = offer,
                requestCode = 1
            ).showOnce(childFragmentManager, "offer_confirm_dialog")
        }
    }

    /**
     * Request code 1 matches the dialogs built in claimOffer.
     */
    override fun onPositiveClick(requestCode: Int, payload: Parcelable?) {
        when (requestCode) {
            1 -> {
                val offer = payload as Offer
                analytics.logOfferPurchaseFlowStart("offers", offer)
                // This throws IllegalArgumentException if no system id is known when the user
                // confirms.
                val systemId = requireNotNull(offerViewModel.bestSystemId)
                paymentAuthViewModel.claimOffer(offer, systemId)
            }
            // other request codes are ignored
            else -> "Unknown request code $requestCode"
        }
    }

    /**
     * Visible panels fade to 0.7 alpha and hidden ones fade to 0. The panel becomes VISIBLE when
     * the animation starts so the fade-in can be seen, and becomes GONE only after the fade-out
     * ends.
     */
    private fun animateLoadingPanel(visible: Boolean, layout: FrameLayout) {
        layout.animate()
            .withStartAction {
                if (visible && layout.visibility != View.VISIBLE) {
                    layout.visibility = View.VISIBLE
                }
            }
            .alpha(if (visible) 0.7f else 0f)
            .withEndAction {
                if (!visible && layout.visibility == View.VISIBLE) {
                    layout.visibility = View.GONE
                }
            }
    }

    private fun showTopUpSuccess(result: FlexibleOfferClaimResult) {
        val dialog = result.createDialog()
        dialog.showOnce(childFragmentManager, "TOP_UP_SUCCESS")
    }

    /**
     * Redeeming covers both carousels. For example, with packs loaded but a claim running, the
     * packs panel stays shown.
     */
    private fun refreshLoadingPanels() {
        animateLoadingPanel(isLoadingPacks || isRedeemingOffer, binding.loadingPanelPacks)
        animateLoadingPanel(isLoadingPasses || isRedeemingOffer, binding.loadingPanelPasses)
    }

    companion object {
        /**
         * The same tag is used to add the authentication fragment and to look it up for NeedsAuth.
         */
        private const val DIALOG_TAG = "payment_helper"
    }

    /**
     * The payment outcome from the headless fragment goes to the view model, which moves the claim
     * state on.
     */
    override fun onResult(result: PaymentState) {
        paymentAuthViewModel.handlePaymentResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, the fragment manager recreates its children, so adding them again would
        // create duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(paymentAuthFragmentFactory.getAuthFragment(), DIALOG_TAG)
                add<ContractsFragment>(OfferResourceIds.contractsContainer, args = ContractsFragmentArgs(false).toBundle())
            }
        }

        binding.packsCarousel.adapter = packsAdapter
        binding.passCarousel.adapter = passesAdapter

        binding.redeemCode.setOnClickListener {
            // The system id is passed through even when it is null.
            findNavController().navigateSafe(FlexibleOfferDirections.toCouponRedemption(offerViewModel.bestSystemId))
        }

        binding.expiredOffersButton.setOnClickListener {
            findNavController().navigateSafe(FlexibleOfferDirections.toContracts(true))
        }

        // A profile that yields null from getOrNull hides the whole account card.
        offerViewModel.userProfile.observe(viewLifecycleOwner) { user ->
            user.getOrNull().let { u ->
                if (u == null) {
                    binding.accountCard.isVisible = false
                } else {
                    binding.accountCard.isVisible = true
                    binding.nameText.text = u.fullName
                    binding.balanceText.text = u.credit?.description
                }
            }
        }

        offerViewModel.creditPackOffers.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Right -> {
                    val offers = result.b
                    binding.packsGroup.isVisible = offers.isNotEmpty()
                    packsAdapter.submitList(offers)
                    // This centers the carousel. Five offers give (5-1)/2 = 2, four give 1, and an
                    // empty list gives -1/2, which truncates to 0.
                    binding.packsCarousel.currentItem = (offers.size - 1) / 2
                }
                is Left -> showError(result.a)
            }
            // The flag is cleared after both success and error, so an error never leaves the
            // overlay up.
            isLoadingPacks = false
        }

        offerViewModel.passOffers.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Right -> {
                    val offers = result.b
                    binding.passesGroup.isVisible = offers.isNotEmpty()
                    passesAdapter.submitList(offers)
                    // The pass carousel is centered with the same integer arithmetic as the packs.
                    binding.passCarousel.currentItem = (offers.size - 1) / 2
                }
                is Left -> showError(result.a)
            }
            isLoadingPasses = false
        }

        paymentAuthViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OfferClaimState.Idle -> {
                    // Any Idle state ends the redeeming overlay, whether or not a result is
                    // attached.
                    isRedeemingOffer = false
                    // The result is unwrapped once, so a re-delivered state does not show the
                    // dialog or log the purchase again.
                    state.offerClaimResult?.getContentIfNotHandled()?.let { result ->
                        when (result) {
                            is Left -> showError(result.a)
                            is Right -> {
                                val r = result.b
                                showTopUpSuccess(r)
                                analytics.logSuccessfulPurchase("offers", r)
                                // The contracts list shown in the container is reloaded after a
                                // claim succeeds. The safe cast skips it if another fragment is
                                // there.
                                childFragmentManager.findFragmentById(OfferResourceIds.contractsContainer).let {
                                    (it as? ContractsFragment)?.reloadContracts()
                                }
                                offerViewModel.refresh()
                            }
                        }
                    }
                }
                is OfferClaimState.InProgress -> {
                    isRedeemingOffer = true
                    when (state) {
                        // Loading needs nothing beyond the overlay set above.
                        OfferClaimState.InProgress.Loading -> {}
                        is OfferClaimState.InProgress.NeedsAuth -> {
                            // Authentication starts only when unhandled parameters are present.
                            // Otherwise a repeated NeedsAuth state does nothing.
                            val params = state.paymentMethodIntentSecret.getContentIfNotHandled()

                            if (params != null) {
                                RemoteLogger.debug("Offer payment auth flow started")
                                // The fragment added in onViewCreated performs the authentication.
                                // Its outcome comes back through onResult.
                                val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG) as? PaymentAuthenticatorHeadlessFragment
                                dialog?.onAuthenticationRequired(params.paymentIntentId, params.clientSecret)
                            }
                        }
                    }
                }
            }
        }
    }
}
