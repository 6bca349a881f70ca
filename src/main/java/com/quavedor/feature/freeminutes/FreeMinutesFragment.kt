/*
 * Shows the user's own referral code and how many referral credits remain, and lets the user copy
 * or share it. Share-button taps become PromoCodeRequestEvent values, which the presenter reads
 * through promoCodeEvents. The presenter replies through render with one PromoCodeViewState at a
 * time. Every state after loading fills in the code and details, and the share button is swapped
 * for a progress bar only while a dynamic link is awaited. The code text and copy listener are
 * filled in once, on the first state that carries data.
 */
package com.quavedor.feature.freeminutes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import analytics.tracking.Analytics
import com.quavedor.common.copyText
import com.quavedor.common.viewBinding
import app.di.presenters.UserReferralState
import app.rental.config.ReferralCredits
import app.ui.binding.PromoCodeShareBinding
import com.quavedor.feature.freeminutes.PromoCodeViewState.AllDataReady
import com.quavedor.feature.freeminutes.PromoCodeViewState.ClickWaitingForDynamicLink
import com.quavedor.feature.freeminutes.PromoCodeViewState.DynamicLinkError
import com.quavedor.feature.freeminutes.PromoCodeViewState.EmptyState
import com.quavedor.feature.freeminutes.PromoCodeViewState.InitialState
import com.quavedor.feature.freeminutes.PromoCodeViewState.PromoCodeReady
import app.injection.InjectableMvpFragment
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import space.electra.R

class FreeMinutesFragment : InjectableMvpFragment<PromoCodeView, PromoCodePresenter>(), PromoCodeView {

    @Inject
    lateinit var presenter: dagger.Lazy<PromoCodePresenter>

    @Inject
    lateinit var analytics: Analytics

    private val binding by viewBinding(PromoCodeShareBinding::bind)
    /**
     * Built lazily on first use, after the view and its binding exist. throttleFirst keeps the
     * first tap in each 500 ms window: taps at 0, 200 and 600 ms give events at 0 and 600 ms.
     */
    private val shareClicks: Observable<PromoCodeViewEvent.PromoCodeRequestEvent> by lazy {
        binding.shareCodeButton.clicks()
            .map(ShareClickMapper)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun promoCodeEvents(): Observable<PromoCodeViewEvent.PromoCodeRequestEvent> =
        shareClicks

    override fun createPresenter(): PromoCodePresenter = presenter.get()

    override fun render(state: PromoCodeViewState) {
        when (state) {
            // Both the initial and empty states show only the loading indicator and leave the code
            // area untouched.
            InitialState, EmptyState -> setLoading(true)
            is PromoCodeReady -> {
                setLoading(false)
                renderPromoCode(state.userReferralState, state.referralCredits)
            }
            is ClickWaitingForDynamicLink -> renderReferralState(state)
            is DynamicLinkError -> renderErrorState(state)
            is AllDataReady -> renderSharedState(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_free_minutes, container, false)

    // true shows the share button, false replaces it with the progress indicator
    private fun setShareInProgress(inProgress: Boolean) {
        binding.shareButtonProgressBar.isGone = inProgress
        binding.shareCodeButton.isInvisible = !inProgress
    }

    private fun renderSharedState(state: AllDataReady) {
        setLoading(false)
        renderPromoCode(state.userReferralState, state.referralCredits)
        setShareInProgress(true)
    }

    private fun renderReferralState(state: ClickWaitingForDynamicLink) {
        setLoading(false)
        renderPromoCode(state.userReferralState, state.referralCredits)
        setShareInProgress(false)
    }

    /**
     * After a link error the share button comes back, so the user can tap it again.
     */
    private fun renderErrorState(state: DynamicLinkError) {
        setLoading(false)
        renderPromoCode(state.userReferralState, state.referralCredits)
        setShareInProgress(true)
    }

    private fun renderPromoCode(userReferralState: UserReferralState, referralCredits: ReferralCredits) {

        // Returns early once the code text is set, so later states do not reset the text, details
        // or click listener. The details therefore reflect the first data state only.
        if (binding.promoCodeText.text.isNotEmpty()) {
            return
        }

        binding.promoCodeText.text = userReferralState.referralCode
        renderDetails(userReferralState.completedReferralCount, referralCredits)
        binding.myPromoCodeLayout.setOnClickListener {
            requireContext().copyText(
                label = getString(R.string._promo_code_copy_label),
                text = userReferralState.referralCode
            )
            val confirmation = getString(R.string._promo_code_copy_confirmation)
            Toast.makeText(requireContext(), confirmation, Toast.LENGTH_SHORT).show()
        }
        // The share button and the copy area are enabled here, once a code is present.
        binding.shareCodeButton.isEnabled = true
        binding.myPromoCodeLayout.isClickable = true
    }

    /**
     * Chooses the subtitle by the referrer cap. With referrerCap 5, 5 completed referrals pick the
     * none-left text and 3 pick the some-left text. Without a cap, the uncapped text leaves out
     * the cap argument.
     */
    private fun renderDetails(completedReferrals: Int, referralCredits: ReferralCredits) {
        val referrerCap = referralCredits.referrerCap

        binding.freeMinutesTextDetails.text = if (referrerCap != null) {
            getString(
                if (completedReferrals >= referrerCap) {
                    R.string.refer_a_friend__subtitle_label__capped__none_left
                } else {
                    R.string.refer_a_friend__subtitle_label__capped__some_left
                },
                referralCredits.referrerCredit?.description,
                referralCredits.refereeCredit?.description,
                completedReferrals,
                referrerCap
            )
        } else {
            getString(
                R.string.refer_a_friend__subtitle_label__uncapped,
                referralCredits.referrerCredit?.description,
                referralCredits.refereeCredit?.description,
                completedReferrals
            )
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
    }

    /**
     * Maps each click's Unit to the single PromoCodeRequestEvent object.
     */
    private object ShareClickMapper : Function<Unit, PromoCodeViewEvent.PromoCodeRequestEvent> {
        override fun apply(it: Unit): PromoCodeViewEvent.PromoCodeRequestEvent {
            return PromoCodeViewEvent.PromoCodeRequestEvent
        }
    }
}
