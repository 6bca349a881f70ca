/*
 * Builds the help screen: app version, links to the user guide, legal pages, other cities and an
 * optional FAQ, customer service call and chat rows, and a card for the active reservation, active
 * rental or last finished trip. Static click listeners are bound once in onViewCreated.
 * HelpPresenter then pushes each HelpViewState through render, which can run many times and
 * rebinds the customer service row, the rental card and the other-cities link each time. render
 * also stores the rental state so the chat row's click handler can read it later. The chat row is
 * wired only if customerServiceCallback is set before the view is created.
 */
package com.quavedor.feature.help

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.areNotNullsThen
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.formatDurationWithDistance
import com.quavedor.common.goToFragmentAndAddToBackStack
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.viewBinding
import com.quavedor.common.duration.DateTimeFormats
import app.config.map.BaseConfig
import app.config.map.DefaultConfig
import app.ui.binding.HelpCenterBinding as FragmentHelpBinding
import com.quavedor.feature.customerservice.CustomerServiceData
import com.quavedor.feature.customerservice.CustomerServiceDialer
import com.quavedor.feature.help.di.SystemsFragment
import com.quavedor.feature.help.legal.LegalFragment
import com.quavedor.feature.reportproblem.ProblemContext
import com.quavedor.feature.reportproblem.ReportProblemActivity
import com.quavedor.feature.reportproblem.toProblemContext
import com.quavedor.feature.trips.LaunchableScreens
import com.quavedor.feature.trips.Trip
import com.quavedor.feature.trips.TripsActivity
import com.quavedor.feature.userguide.UserGuideActivity
import app.injection.InjectableMvpFragment
import app.rental.RentalActionHandler
import dagger.Lazy
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import space.electra.BuildConfig
import space.electra.R

class HelpFragment : InjectableMvpFragment<HelpView, HelpPresenter>(),
    HelpView {

    /**
     * Wrapped in Lazy so the presenter is built only when createPresenter calls get.
     */
    @Inject
    lateinit var presenter: Lazy<HelpPresenter>

    @Inject
    lateinit var customerServiceDialer: CustomerServiceDialer

    @Inject
    lateinit var flavorConfig: BaseConfig

    @Inject
    lateinit var staticMapUrlProvider: StaticMapUrlBuilder

    /**
     * Used by every bind method, so those methods assume the view inflated in onCreateView already
     * exists.
     */
    val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::bind)
    private val timeFormatter = DateTimeFormats.dateTimeFormatter
    /**
     * Read only once, in onViewCreated, so setting it after the view is created does not show or
     * wire the chat row.
     */
    var customerServiceCallback: RentalActionHandler? = null
    /**
     * Holds the state from the latest render; it stays null until the first render arrives.
     */
    private var currentRental: HelpState? = null

    override fun createPresenter(): HelpPresenter = presenter.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start rather than once, so the title is set again each time the fragment
        // starts.
        asAppCompatActivity(this)?.supportActionBar?.run { setTitle(R.string.help__title) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a handler the chat row is left at its layout visibility and gets no listener.
        customerServiceCallback?.let(::bindRequestAction)
        with(binding) {
            // The version name and the version code fill the two placeholders of help__version.
            appVersionText.text =
                requireContext().getString(R.string.help__version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toString())
            howItWorksText.setOnClickListener { onUserGuideClicked() }
            legalText.setOnClickListener { onLegalClicked() }
            otherCitiesText.setOnClickListener { onCitiesClicked() }
            bindFaqLink()
        }
    }

    private fun bindRequestAction(rentalActionHandler: RentalActionHandler) {
        with(binding.chatCustomerServiceItem.chatWithCustomerServiceLayout) {
            visibility = View.VISIBLE
            setOnClickListener {
                // currentRental is read when the row is clicked, not when it is bound, so the
                // latest rendered state is used; it can still be null before the first render.
                rentalActionHandler.handle(requireActivity(), currentRental.toMapState())
            }
        }
    }

    private fun formatDate(date: ZonedDateTime): String {
        return date.format(timeFormatter)
    }

    private fun onUserGuideClicked() {
        UserGuideActivity.startHowItWorks(requireContext())
    }

    private fun onLegalClicked() {
        // Both Legal and other cities replace the content of R.id.fragmentContainer and are added
        // to the back stack, so Back returns to this screen.
        goToFragmentAndAddToBackStack(R.id.fragmentContainer, LegalFragment.newInstance())
    }

    private fun onCitiesClicked() {
        goToFragmentAndAddToBackStack(R.id.fragmentContainer, SystemsFragment.newInstance())
    }

    private fun onTripClicked(trip: Trip) {
        TripsActivity.start(
            requireContext(),
            LaunchableScreens.TripDetails(trip),
            Intent(requireContext(), HelpActivity::class.java)
        )
    }

    private fun bindFaqLink() {
        val faqUrl = getString(R.string.url__faq)
        // With a blank url__faq resource the FAQ row is left untouched and keeps its layout
        // visibility.
        if (faqUrl.isBlank()) {
            return
        }
        binding.faqText.run {
            visibility = View.VISIBLE
            setOnClickListener {
                requireContext().launchUrlInCustomTabs(
                    getString(R.string.url__faq),
                    ToolbarNavigationIcon.BACK_ARROW
                )
            }
        }
    }

    private fun bindCustomerService(customerServiceData: CustomerServiceData) {
        with(binding.callCustomerServiceItem) {
            // Exhaustive over the three kinds of customer service data; NoCustomerService hides
            // the whole call row.
            when (customerServiceData) {
                CustomerServiceData.NoCustomerService -> {
                    callCustomerServiceLayout.visibility = View.GONE
                }
                is CustomerServiceData.CustomerServicesList,
                is CustomerServiceData.SingleCustomerService -> {
                    callCustomerServiceLayout.visibility = View.VISIBLE
                    // Only a single service has one number to show. A list hides the number text
                    // and hands the whole list to the dialer on click.
                    if (customerServiceData is CustomerServiceData.SingleCustomerService) {
                        customerServiceNumberText.visibility = View.VISIBLE
                        customerServiceNumberText.text = customerServiceData.formattedPhoneNumber
                    } else {
                        customerServiceNumberText.visibility = View.GONE
                    }

                    callCustomerServiceLayout.setOnClickListener {
                        customerServiceDialer.dial(customerServiceData)
                    }
                }
            }
        }
    }

    private fun bindCurrentRental(state: HelpState) {
        when (state) {
            is HelpState.FinishedRental -> {
                // A map URL is built only when the trip has both a first and a last point; a null
                // URL makes bindRentalImage hide the map.
                val staticMapUrl =
                    (state.lastTrip.firstPoint to state.lastTrip.lastPoint).areNotNullsThen { first, last ->
                        staticMapUrlProvider.buildStaticMapUrl(
                            requireContext(),
                            first,
                            last
                        )
                    }

                // Only the finished-trip card gets a click listener, which opens that trip's
                // details in TripsActivity.
                bindLastRentalCard(
                    R.string.help__table_group__last_trip,
                    staticMapUrl,
                    RentalCardType.LAST_RENTAL,
                    { onTripClicked(state.lastTrip) },
                    requireNotNull(state.toProblemContext())
                )

                bindLastTripInfo(state.lastTrip)
            }
            HelpState.NoRental -> {
                with(binding) {
                    // Only the panel is hidden; text and images from an earlier render stay inside
                    // it but are not shown.
                    lastRentalPanel.visibility = View.GONE
                }
            }
            is HelpState.ReservationInProgress -> {
                // A reservation uses type NONE and no listener, so both info sub-views are hidden
                // and the card is not clickable.
                val staticMapUrl = staticMapUrlProvider.buildStaticMapUrl(requireContext(), state.vehiclePosition)
                bindLastRentalCard(
                    titleRes = R.string.help__table_group__active_reservation,
                    imageUrl = staticMapUrl,
                    type = RentalCardType.NONE,
                    problemContext = requireNotNull(state.toProblemContext())
                )
            }
            is HelpState.RentalInProgress -> {
                val staticMapUrl = staticMapUrlProvider.buildStaticMapUrl(requireContext(), state.currentRental.vehiclePosition)
                bindLastRentalCard(
                    titleRes = R.string.help__table_group__active_rental,
                    imageUrl = staticMapUrl,
                    type = RentalCardType.CURRENT_RENTAL,
                    problemContext = requireNotNull(state.toProblemContext())
                )
                // Starts the live duration counter and the start date shown in the current-rental
                // sub-view.
                bindCurrentRentalInfo(state.currentRental)
            }
        }
    }

    /**
     * Selects which info sub-view of the card is shown, and together with the parking-zones flag
     * decides whether the report button appears.
     */
    internal enum class RentalCardType {
        LAST_RENTAL,
        CURRENT_RENTAL,
        NONE
    }

    private fun bindLastRentalCard(
        titleRes: Int,
        imageUrl: String?,
        type: RentalCardType,
        listener: View.OnClickListener? = null,
        problemContext: ProblemContext
    ) {
        with(binding) {
            lastRentalPanel.visibility = View.VISIBLE
            rentalTypeText.text = getString(titleRes)
            bindRentalImage(imageUrl)

            bindRentalTypeVisibility(type)

            // Without a listener the card root is made non-clickable; with one, setOnClickListener
            // makes it clickable.
            if (listener == null) {
                lastRentalItem.root.isClickable = false
            } else {
                lastRentalItem.root.setOnClickListener(listener)
            }

            // The report button is hidden only for a finished trip when parking zones are enabled.
            // For example, an active rental with parking zones enabled still shows it.
            if (flavorConfig.isParkingZonesEnabled && type == RentalCardType.LAST_RENTAL) {
                reportProblem.visibility = View.GONE
            } else {
                reportProblem.visibility = View.VISIBLE
                reportProblem.setOnClickListener {
                    ReportProblemActivity.start(
                        requireContext(),
                        problemContext
                    )
                }
            }
        }
    }

    /**
     * At most one of the two info sub-views is visible: LAST_RENTAL shows lastRentalInfo,
     * CURRENT_RENTAL shows currentRentalInfo, and NONE hides both.
     */
    private fun bindRentalTypeVisibility(type: RentalCardType) {
        val lastRentalTypeVisibility: Int
        val currentRentalTypeVisibility: Int
        when(type) {
            RentalCardType.LAST_RENTAL -> {
                lastRentalTypeVisibility = View.VISIBLE
                currentRentalTypeVisibility = View.GONE
            }
            RentalCardType.CURRENT_RENTAL -> {
                lastRentalTypeVisibility = View.GONE
                currentRentalTypeVisibility = View.VISIBLE
            }
            RentalCardType.NONE -> {
                lastRentalTypeVisibility = View.GONE
                currentRentalTypeVisibility = View.GONE
            }
        }

        with(binding.lastRentalItem) {
            lastRentalInfo.root.visibility = lastRentalTypeVisibility
            currentRentalInfo.root.visibility = currentRentalTypeVisibility
        }
    }

    private fun bindLastTripInfo(trip: Trip) {
        with(binding.lastRentalItem.lastRentalInfo) {
            tripDateText.text = formatDate(trip.startedAt)
            minutesAndDistanceText.text = trip.formatDurationWithDistance(requireContext())
            // Price is optional; a null price hides priceText instead of leaving text from an
            // earlier render visible.
            trip.price?.let {
                priceText.visibility = View.VISIBLE
                priceText.text = it.description
            } ?: run { priceText.visibility = View.GONE }
        }
    }

    private fun bindRentalImage(imageUrl: String?) {
        with(binding.lastRentalItem.mapImage) {
            if (imageUrl == null) {
                visibility = View.GONE
                // The image is cleared as well as hidden when there is no URL to load.
                clearImage()
            } else {
                visibility = View.VISIBLE
                loadUrl(imageUrl)
            }
        }
    }

    private fun bindCurrentRentalInfo(rental: CurrentRental) {
        with(binding.lastRentalItem.currentRentalInfo) {
            // The counter counts up from rental.duration as measured at systemMillisTimeOfMeasure,
            // using DefaultConfig.dataSource.
            minutesTextLayout.rentalTimeView.startCountUp(
                rental.duration,
                DefaultConfig.dataSource,
                rental.systemMillisTimeOfMeasure
            )
            currentRentalDateText.text = formatDate(rental.startedAt)
        }
    }

    /**
     * Called by the presenter for every combined emission; every section is rebound from scratch
     * on each call.
     */
    override fun render(viewState: HelpViewState) {
        bindCustomerService(viewState.customerServiceData)
        bindCurrentRental(viewState.currentRental)
        // Saved after binding so the chat click handler always acts on the state now on screen.
        currentRental = viewState.currentRental
        // The flag is true only when the presenter saw more than one rental system.
        binding.otherCitiesText.visibility =
            if (viewState.otherCitiesAvailable) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = HelpFragment()
    }
}
