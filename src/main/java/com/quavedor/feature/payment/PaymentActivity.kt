/*
 * Hosts the payment navigation graph and picks its first screen from a LaunchableScreens extra,
 * falling back to the menu. On a fresh start with an invoice, it navigates to the unauthenticated
 * invoice screen and drops the payment menu from the back stack. The companion start method is the
 * entry point that packs the extra under the shared key.
 */
package com.quavedor.feature.payment

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.core.InvoiceNavDirections
import com.quavedor.common.SessionRouter
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import app.ui.binding.PaymentsBinding
import app.injection.InjectableActivity
import javax.inject.Inject
import org.jetbrains.anko.startActivity
import space.electra.R

class PaymentActivity : InjectableActivity() {

    @Inject
    lateinit var sessionVerifier: SessionRouter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { PaymentsBinding.inflate(layoutInflater) }

    private val launchableScreens by lazy {
        // A missing extra, as when the activity is opened without start, means the menu.
        intent.getParcelableExtra<LaunchableScreens>(KEY_LAUNCHABLE_SCREENS) ?: LaunchableScreens.Menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionVerifier.startIfSignedOut(this)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val navController = Navigation.findNavController(this, R.id.navHostFragment)

        // On recreation the restored back stack already holds the invoice.
        if (savedInstanceState == null && launchableScreens is LaunchableScreens.InvoiceRequiringAuth) {

            // The explicit cast is needed because a delegated property cannot be smart cast.
            val screenToShow = launchableScreens as LaunchableScreens.InvoiceRequiringAuth
            val directions = InvoiceNavDirections.toUnauthenticatedInvoice(screenToShow.invoice)
            // Popping paymentFragment inclusively leaves the invoice as the only entry, so going
            // back does not return to the menu.
            navController.navigate(
                directions,
                NavOptions.Builder()
                    .setPopUpTo(R.id.paymentFragment, true)
                    .build()
            )
        }
        binding.toolbar.setupWithNavControllerWithUpButton(navController) {
            onSupportNavigateUp()
        }
    }

    companion object {
        fun start(context: Context, launchableScreens: LaunchableScreens = LaunchableScreens.Menu) =
            context.startActivity<PaymentActivity>(KEY_LAUNCHABLE_SCREENS to launchableScreens)
    }
}

private const val KEY_LAUNCHABLE_SCREENS = "key:launchable_screen"
