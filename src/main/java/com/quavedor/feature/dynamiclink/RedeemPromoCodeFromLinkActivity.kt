/*
 * Entry screen for promo-code links. It takes a code from a plain deep link whose host is "redeem"
 * or, failing that, from a Firebase Dynamic Link, and pushes it into promoCodeSubject. The
 * presenter reads that subject and answers through render. It either opens the coupon navigation
 * graph with the code prefilled and hides the processing layout, or finishes and opens the main
 * screen. If a dynamic link carries no code, the activity just finishes. A lookup failure shows an
 * error toast and goes home.
 */
package com.quavedor.feature.dynamiclink

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quavedor.common.nav.isGraphSet
import app.ui.binding.RedeemPromoCodeBinding
import com.quavedor.feature.dynamiclink.RedeemPromoCodeViewState.NavigateHome
import com.quavedor.feature.dynamiclink.RedeemPromoCodeViewState.ShowRedeemPromoCodeView
import com.quavedor.feature.main.MainActivity
import app.injection.InjectableMvpActivity
import com.quavedor.offer.flexibleoffer.coupon.CouponFragmentArgs
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import space.electra.R

class RedeemPromoCodeFromLinkActivity : InjectableMvpActivity<RedeemPromoCodeView, RedeemPromoCodePresenter>(),
    RedeemPromoCodeView {

    @Inject
    lateinit var presenter: dagger.Lazy<RedeemPromoCodePresenter>

    /**
     * The BehaviorSubject keeps the latest code, so a presenter that subscribes after onCreate has
     * already called onNext still receives it.
     */
    override val promoCodeSubject = BehaviorSubject.create<String>()
    private val binding by lazy(NONE) { RedeemPromoCodeBinding.inflate(layoutInflater) }

    override fun createPresenter(): RedeemPromoCodePresenter =
        presenter.get()

    override fun render(viewState: RedeemPromoCodeViewState) {
        when (viewState) {
            NavigateHome -> returnToHome()
            is ShowRedeemPromoCodeView -> {
                val navController: NavController = Navigation.findNavController(this, R.id.navHostFragment)

                // The graph is set only once, because setting it again on a repeated
                // ShowRedeemPromoCodeView would rebuild the coupon screen and lose its state.
                if (!navController.isGraphSet()) {
                    navController.setGraph(
                        R.navigation.coupon_nav_graph,
                        CouponFragmentArgs(prefilledCode = viewState.promoCode).toBundle()
                    )
                }
                binding.promoCodeProcessingLayout.isGone = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Example: a data URI with host redeem and query code=X yields X. Any other host or a
        // missing code parameter yields null, which falls through to the dynamic-link lookup.
        val deepLinkCode: String? = if (intent?.data != null) {
            intent.data?.normalizeScheme()?.takeIf { it.host == "redeem" }?.getQueryParameter("code")
        } else {
            null
        }

        if (deepLinkCode != null) {
            promoCodeSubject.onNext(deepLinkCode)
        } else {
            redeemFromDynamicLink()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun returnToHome() {
        finish()
        val intent = MainActivity.createLaunchIntent(this)
        startActivity(intent)
    }

    /**
     * The listeners are registered with this activity, so Play Services drops them when the
     * activity stops. Null link data, or a link without a code query parameter, ends the activity
     * without navigating.
     */
    private fun redeemFromDynamicLink(): Task<PendingDynamicLinkData?> =
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val promoCode = pendingDynamicLinkData?.link?.getQueryParameter("code")
                val message = "Retrieved promo code from dynamic link: $promoCode"
                if (promoCode != null) {
                    promoCodeSubject.onNext(promoCode)
                } else {
                    finish()
                }
            }
            .addOnFailureListener(this) { exception ->
                timber.log.Timber.e(exception, "Couldn't retrieve a dynamic link")
                Toast.makeText(this, R.string.alert__unknown_error__title, Toast.LENGTH_LONG).show()
                returnToHome()
            }
}
