/*
 * Hosts the main screen: a navigation drawer whose menu and header are rebuilt for signed-in or
 * signed-out users, plus navigation to login, trips, settings and other screens. The presenter is
 * built lazily through Dagger and exposes reservation, rental and checkout state streams. onCreate
 * subscribes to these on the main thread to show progress dialogs, the new-system dialog or
 * rendered errors. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 * Launch intents and later ones from onNewIntent may carry a reserve deep link, which becomes an
 * external reservation request. The presenter drives the view back through setLoggedIn,
 * showProfile, setMenuVisible and setPromoVisible.
 */
package com.quavedor.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavController
import app.core.NavDirections as MainNavDirections
import analytics.tracking.Analytics
import app.checkout.ReservationState
import app.checkout.SoundEffectPlayer
import qr.checkout.QrCheckoutSetup as CheckoutSetup
import app.config.map.BaseConfig
import app.config.map.MenuItemHandler
import app.ui.binding.MainActivityBinding
import app.injection.InjectableMviActivity
import app.di.location.RentalSystemStore
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.MultiTouchGestureDetector
import com.quavedor.common.queryMap
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.filterNotNullValues
import com.quavedor.common.view.dialogs.ProgressDialogFragment
import com.quavedor.common.view.dialogs.showOnce
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.feature.map.NewSystemDialogFragment
import com.quavedor.feature.map.NewSystemDialogListener
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector
import com.quavedor.feature.trips.LaunchableScreens
import com.quavedor.feature.userguide.UserGuideActivity
import com.quavedor.offer.OffersLauncher
import com.google.android.material.navigation.NavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import space.electra.R

class MainActivity : InjectableMviActivity<MainView, MainPresenter>(), MainView,
    NavigationView.OnNavigationItemSelectedListener,
    NewSystemDialogListener,
    ErrorRenderer, MenuVisibilityListener {

    /**
     * Asked first about drawer items that no fixed id in onNavigationItemSelected matches.
     */
    @Inject
    internal lateinit var paymentFlavourMenuHandler: MainMenuHandler
    @Inject
    lateinit var reservationStarter: StartRentalUserInputCollector
    @Inject
    internal lateinit var tracker: RentalSystemStore
    /**
     * Its flags decide whether the search panel shows, whether reserve deep links are acted on and
     * whether a zero credit still shows in the header.
     */
    @Inject
    internal lateinit var flavorConfig: BaseConfig
    @Inject
    internal lateinit var externalRouter: SoundEffectPlayer
    /**
     * Wrapped in dagger.Lazy, so the presenter is only built when createPresenter calls get().
     */
    @Inject
    lateinit var mainActivityPresenter: dagger.Lazy<MainPresenter>
    @Inject
    internal lateinit var appSession: Analytics

    // Instantiated only for the side effects of its construction
    private val checkoutSetup = CheckoutSetup()

    /**
     * Inflated on first access without synchronization, so it must only be touched on the main
     * thread; setContentView in onCreate is the first access.
     */
    val binding: MainActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Holds the signed-in header views. It is null while signed out, so showProfile then does
     * nothing.
     */
    private var navHeader: LoggedInHeaderViewHolder? = null
    /**
     * The login state the drawer was last built for. It stays null until the first setLoggedIn,
     * which forces the first menu build.
     */
    private var signedIn: Boolean? = null
    private val disposables = CompositeDisposable()
    /**
     * Fallback for drawer items, asked only when paymentFlavourMenuHandler did not handle the
     * item.
     */
    private var extraMenuHandler: MenuItemHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated afterwards pick it up.
        setTheme(R.style.Theme_AppTheme_NoActionBar_ForTranslucentStatusBar)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Needs setContentView first, because the first child of the content frame is the binding
        // root; requireNotNull throws IllegalArgumentException if that child is missing.
        KeyboardUtils.setupRootView(
            requireNotNull((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0))
        )
        binding.drawerMainActivity.navigationView.setNavigationItemSelectedListener(this)
        binding.drawerMainActivity.poweredByPanel.setVisibility(
            if (flavorConfig.isSearchEnabled)
                View.VISIBLE
            else
                View.GONE
        )
        // Handles the launch intent here; later intents arrive through onNewIntent.
        handleIntentData(intent)
        observeExternalReservations()
        observeExternalRentals()
        observeCheckoutCommands()
        // Null turns off NavigationView's icon tinting, so menu icons keep their own colours.
        binding.drawerMainActivity.navigationView.itemIconTintList = null
    }

    override fun onDestroy() {
        // Ends all state subscriptions so that no callback reaches the activity after it is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    override fun createPresenter() = mainActivityPresenter.get()

    private fun observeCheckoutCommands() {
        // The condition reduces to a Failure check: Pending and Completed are ignored, and only
        // failures reach renderThrowable.
        disposables += presenter.rentalEndStates.observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
            if (!(it == CheckoutActions.CommandResult.Pending || it == CheckoutActions.CommandResult.Completed)
                && it is CheckoutActions.CommandResult.Failure
            ) {
                renderThrowable(it.throwable!!)
            }
        }
    }

    private fun observeExternalReservations() {
        // Each state first dismisses any progress dialog, so that dialog stays up only while the
        // state is Idle. Completed, Cancelled and Started then do nothing more.
        disposables += presenter.reservationStates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state ->

                    ProgressDialogFragment.BUILDER.dismiss(supportFragmentManager)

                    if (state == ReservationState.Idle) {
                        val dialog = ProgressDialogFragment.BUILDER.createFromResources(null, R.string.activity__reservation_starting)

                        dialog.showOnce(supportFragmentManager, ProgressDialogFragment.BUILDER.TAG)
                    } else if (state is ReservationState.ShowDialogContent) {
                        val dialog = NewSystemDialogFragment.newInstance(state.dialogContent)
                        // Shown under its own fixed tag, separate from the progress dialog's tag.
                        dialog.showOnce(supportFragmentManager, "tag:first_external_reservation")
                    } else if (state == ReservationState.Completed) {

                    } else if (state == ReservationState.Cancelled) {
                        // NO OP
                    } else if (state == ReservationState.Started) {
                        // NO OP
                    } else if (state is ReservationState.ReservationError) {
                        // Rendered only when getContentIfNotHandled returns non-null.
                        state.throwable.getContentIfNotHandled()?.let { renderThrowable(it) }
                    }
                })
    }

    private fun observeExternalRentals() {
        // Idle and Done are skipped; of the remaining events, only RentalError is rendered.
        disposables += presenter.rentalStates.observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                if (it != RentalActions.RentalEvent.Idle && it != RentalActions.RentalEvent.Done) {
                    if (it is RentalActions.RentalEvent.RentalError) {
                        renderThrowable(it.throwable!!)
                    }
                }
            }
    }

    /**
     * Removes the drawer's first header view, if there is one, so that updateNavigationMenu can
     * inflate a new header without stacking it on the old one.
     */
    private fun closeNavigationDrawer() {
        binding.drawerMainActivity.navigationView.getHeaderView(0)?.let { binding.drawerMainActivity.navigationView.removeHeaderView(it)
        }
    }

    private fun handleIntentData(intent: Intent) {
        // Intents without a data URI are ignored.
        intent.data?.let { uri ->
            val dataString = uri.toString()

            val origin = intent.extras?.getString("key:qr_source", "external_app")

            flavorConfig.locationCache
            flavorConfig.locationProvider

            // Only reserve deep links are acted on, and only when
            // flavorConfig.isRouteOverlayEnabled is true.
            if (flavorConfig.isRouteOverlayEnabled && uri.host == HOST_RESERVE) {
                // Example: a URI with host reserve and query vehicle_id=42&promo=x gives vehicleId
                // 42 and data {promo=x}. Without vehicle_id, nothing happens.
                val queryParams = uri.queryMap()
                    .filterNotNullValues()
                    .toMutableMap()

                val vehicleId = queryParams.remove(QUERY_VEHICLE_ID_KEY)
                if (vehicleId != null) {
                    navigateToReservation(vehicleId, queryParams)
                }
            }
        }
    }

    /**
     * Lets other code take drawer items that neither the fixed ids nor the payment handler cover;
     * passing null removes it.
     */
    fun setExtraMenuHandler(handler: MenuItemHandler?) {
        this.extraMenuHandler = handler
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter rechecks login state each time the screen returns
        // to the foreground.
        presenter.updateLoginState()
        presenter.onLoggedInClicked()
    }

    private fun updateNavigationMenu(isUserSignedIn: Boolean) {
        signedIn = isUserSignedIn
        // The menu is cleared and the header removed before inflating, so a state switch never
        // leaves items from both menus.
        binding.drawerMainActivity.navigationView.menu.clear()
        closeNavigationDrawer()
        if (isUserSignedIn) {
            binding.drawerMainActivity.navigationView.inflateMenu(R.menu.navigation_view_signed)
            val view =
                binding.drawerMainActivity.navigationView.inflateHeaderView(R.layout.signed_navigation_header)
            // Kept so that showProfile can fill in the name and credit views.
            navHeader = LoggedInHeaderViewHolder(
                view
            )

            binding.drawerMainActivity.logoImage.setVisibility(View.VISIBLE)
            // A five-finger tap on the logo reaches testCrashHandler, which throws a
            // RuntimeException. The listener returns whatever handleTouchEvent reports as
            // consumed.
            binding.drawerMainActivity.logoImage.setOnTouchListener { _, event -> testCrashHandler.handleTouchEvent(event) }
        } else {
            binding.drawerMainActivity.navigationView.inflateMenu(R.menu.navigation_view_unsigned)
            val view =
                binding.drawerMainActivity.navigationView.inflateHeaderView(R.layout.unsigned_navigation_header)
            // When signed out, the listener goes on the header's own logo, and the drawer logo is
            // hidden.
            view.findViewById<ImageView>(R.id.logoImageLoggedOut).setOnTouchListener { _, event -> testCrashHandler.handleTouchEvent(event) }

            binding.drawerMainActivity.logoImage.setVisibility(View.GONE)

            navHeader = null
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.activity_log_in -> navController.navigate(MainNavDirections.toLogin())
            R.id.activity_register -> navController.navigate(MainNavDirections.toRegister())
            R.id.activity_your_trips -> navController.navigate(MainNavDirections.toTrips(LaunchableScreens.Trips))
            R.id.activity_help -> navController.navigate(MainNavDirections.toHelp())
            R.id.activity_offers -> OffersLauncher.launch(this)
            R.id.activity_settings -> navController.navigate(MainNavDirections.toSettings())
            R.id.activity_welcome_screen -> UserGuideActivity.launcher.launch(this)
            R.id.activity_how_it_works -> UserGuideActivity.startHowItWorks(this)
            else -> {
                // Example: an unmatched id goes first to paymentFlavourMenuHandler. Only if that
                // returns false is extraMenuHandler asked, and if it is null or also returns
                // false, a toast appears.
                val paymentHandled = paymentFlavourMenuHandler.onMenuItemSelected(item, this)
                val extraMenuHandled = !paymentHandled && (extraMenuHandler?.onMenuItemSelected(this, item) ?: false)

                if (!(paymentHandled || extraMenuHandled)) {
                    Toast.makeText(this, "Not yet implemented", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Every selection closes the drawer. Returning false tells NavigationView not to mark the
        // item as selected.
        setMenuVisible(false)
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button opens the drawer instead of navigating up.
            android.R.id.home -> {
                setMenuVisible(true)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Looked up again on each access through the navHostFragment container, so it only works once
     * the content view is set.
     */
    private val navController: NavController
        get() = androidx.navigation.Navigation.findNavController(this, R.id.navHostFragment)

    override fun showWelcomeScreen() {
        UserGuideActivity.launcher.launch(this)
    }

    override fun setMenuVisible(visible: Boolean) {
        if (visible)
            binding.drawerLayout.openDrawer(Gravity.START)
        else
            binding.drawerLayout.closeDrawer(Gravity.START)
    }

    override fun onNewSystemConfirmed() {
        presenter.emitVisibility(true)
    }

    override fun onNewSystemDialogDismissed() {
        presenter.emitVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        // Lets the presenter cancel its welcome handling each time the activity pauses.
        presenter.cancelWelcome()
    }

    override fun showProfile(userProfile: UserProfile) {
        // Does nothing while signed out, because navHeader is then null.
        navHeader?.let { header ->
            header.nameText.text = userProfile.fullName

            if (userProfile.credit != null && "paymentsEnabled" != "paymentsDisabled") {
                val credit = userProfile.credit
                // Credit shows if promos are enabled or the credit is non-zero. For example, with
                // promos off and a zero credit, the line is hidden.
                val showCredit = flavorConfig.isPromoEnabled || credit?.let { !it.isZero() } ?: true
                if (showCredit) {
                    header.freeRidesText.visibility = View.VISIBLE
                    header.freeRidesText.text = resources.getString(R.string.menu__credit,
                        userProfile.credit!!.description)
                } else {
                    header.freeRidesText.visibility = View.GONE
                }
            } else {
                header.freeRidesText.visibility = View.GONE
            }
        }
    }

    override fun setLoggedIn(isUserSignedIn: Boolean) {
        // Rebuilds the drawer only on the first call or when the state changes. For example, true
        // followed by true rebuilds once.
        if (signedIn == null || signedIn != isUserSignedIn) {
            updateNavigationMenu(isUserSignedIn)
        }
    }

    override fun setPromoVisible(visible: Boolean) {
        // If the current menu lacks this item, or the item has no action view, nothing changes.
        val promoMenuItem = binding.drawerMainActivity.navigationView.menu.findItem(R.id.activity_payments)
        promoMenuItem?.actionView?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun navigateToReservation(vehicleId: String, data: Map<String, String>) {
        // Deep links and any other callers hand reservations to the presenter, whose
        // reservationStates stream drives the dialogs in observeExternalReservations.
        presenter.handleExternalReservation(vehicleId, data)
    }

    companion object IntentFactory {

        private const val QUERY_VEHICLE_ID_KEY = "vehicle_id"
        private const val HOST_RESERVE = "reserve"

        /**
         * Builds an intent with the MAIN action and LAUNCHER category that targets this activity.
         */
        fun createLaunchIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
    }

    /**
     * Created during construction like any property initializer, so it exists before
     * updateNavigationMenu attaches the touch listeners that use it.
     */
    private val testCrashHandler = object : MultiTouchGestureDetector() {

        override fun onFiveFingerTap() {
            throw RuntimeException("This is a test crash.  ")
        }
    }


}
