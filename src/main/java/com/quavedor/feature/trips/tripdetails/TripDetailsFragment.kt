/*
 * Shows one past trip: a static route map, date, duration with distance, price, addresses,
 * vehicle, an itemised price breakdown and customer-service contact options. createPresenter hands
 * the trip from the navigation arguments to the presenter, and render applies each
 * TripDetailsViewState it receives. The error snackbar's retry button sends Unit on events, the
 * view's one outgoing signal. The toolbar, the report-problem entries and the pricing adapter are
 * wired once in onViewCreated.
 */
package com.quavedor.feature.trips.tripdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.TripDetailsBinding
import app.config.map.BaseConfig
import app.config.map.DefaultConfig
import app.injection.InjectableMvpFragment
import app.rental.RentalActionHandler
import app.rental.RentalState
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.areNotNullsThen
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.dialPhoneNumber
import com.quavedor.common.duration.DateTimeFormats
import com.quavedor.common.formatDurationWithDistance
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import com.quavedor.common.showSnackbarIndefinite
import com.quavedor.common.viewBinding
import com.quavedor.feature.reportproblem.ProblemContext
import com.quavedor.feature.reportproblem.ReportProblemActivity
import com.quavedor.feature.trips.Trip
import com.quavedor.feature.trips.tripdetails.TripDetailsViewState.LoadingState
import com.quavedor.feature.trips.tripdetails.pricing.PricingAdapter
import com.quavedor.feature.trips.tripdetails.pricing.PricingItemBuilder
import com.google.android.material.snackbar.Snackbar
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.format.DateTimeFormatter
import space.electra.R
import com.quavedor.feature.trips.tripdetails.TripDetailsWithAddresses as TripDetails

class TripDetailsFragment : InjectableMvpFragment<TripDetailsView, TripDetailsPresenter>(), TripDetailsView {

    /**
     * Wrapped in dagger.Lazy so the presenter is only built when createPresenter asks for it.
     */
    @Inject
    lateinit var presenter: dagger.Lazy<TripDetailsPresenter>
    @Inject
    lateinit var staticMapUrlProvider: StaticMapUrlBuilder
    /**
     * Setter injection into a nullable property: when it stays null, bindReportProblem is skipped
     * and the chat row is never made visible or clickable here.
     */
    @set:Inject
    var reportProblemAction: RentalActionHandler? = null
    @Inject
    lateinit var flavorConfig: BaseConfig

    private val binding by viewBinding(TripDetailsBinding::bind)

    private val tripFromArgs: Trip get() = navArgs.trip

    private val dateFormatter: DateTimeFormatter = DateTimeFormats.dateTimeFormatter
    /**
     * Holds the last map URL that bindTrip acted on. A trip lacking a start or end point stores
     * null, which differs from the initial value, so that case is still bound once.
     */
    private var lastMapUrl: String? = ""

    private val priceBreakdownAdapter = PricingAdapter()

    private val navArgs: TripDetailsFragmentArgs by navArgs()

    override val events: PublishSubject<Unit> = PublishSubject.create()

    private var errorSnackbar: Snackbar? = null
    private fun dismissSnackbar() {
        errorSnackbar?.dismiss()
    }

    private fun bindReportProblem(handler: RentalActionHandler) {
        binding.itemCustomerChatTripDetails.chatWithCustomerServiceLayout.isVisible = true
        binding.itemCustomerChatTripDetails.chatWithCustomerServiceLayout.setOnClickListener {
            handler.handle(requireActivity(), RentalState.PastRental(tripFromArgs.id, tripFromArgs.systemId))
        }
    }

    private fun bindTrip(trip: Trip) = with(binding.tripSimpleLayoutTripDetails) {
        (trip.firstPoint to trip.lastPoint).areNotNullsThen { startPoint, endPoint ->
            staticMapUrlProvider.buildStaticMapUrl(requireContext(), startPoint, endPoint)
        }.also { url ->
            // The static map is only reloaded when its URL changes
            if (url != lastMapUrl) {
                // bindStaticMap rebuilds the same URL from the trip. Repeated renders with an
                // unchanged URL therefore skip reloading the image and re-expanding the app bar.
                bindStaticMap(trip)
                lastMapUrl = url
            }
        }
        tripDateText.text = trip.startedAt.format(dateFormatter)
        minutesAndDistanceText.text = trip.formatDurationWithDistance(requireContext())
        trip.price?.also { priceText.text = it.description }
        
        // The listener is reattached on each bind, so it reports the most recently rendered trip
        // rather than the navigation argument.
        binding.reportProblem.setOnClickListener {
            ReportProblemActivity.start(
                requireContext(),
                ProblemContext.Trip(trip.id, trip.systemId)
            )
        }
    }

    private fun bindTripDetails(details: TripDetails) = with(binding.tripDetailsStartEndLicensePlateTripDetails) {
        binding.detailsLayout.isVisible = true
        
        // Both addresses must be present. With only one, the whole start/end block is hidden
        // rather than shown half-empty.
        if (details.startAddress != null && details.endAddress != null) {
            startAddressText.text = details.startAddress
            endAddressText.text = details.endAddress
            locationsLayout.isVisible = true
        } else {
            locationsLayout.isGone = true
        }

        // Follows the logging flag of DefaultConfig, not the injected flavorConfig.
        addressNotice.isVisible = DefaultConfig.loggingEnabled

        bindPriceBreakdown(details)

        vehicleIdentifyingImage.setVehicleAndStartCycle(
                details.licensePlate,
                details.vehicleModel?.imageKey)
    }

    private fun bindPriceBreakdown(details: TripDetails) {
        priceBreakdownAdapter.items = (
            PricingItemBuilder.buildItems(
                context = requireContext(),
                pricePerMinute = details.pricePerMinute,
                billedDuration = details.billableDuration,
                basePrice = details.basePrice,
                discounts = details.discountBreakdown,
                total = details.price
            )
        )
    }

    /**
     * ERROR shows an indefinite snackbar and IDLE dismisses the stored one. IN_PROGRESS only shows
     * the progress bar and leaves any snackbar in place.
     */
    private fun bindLoadingState(state: TripDetailsViewState.LoadingState) = when (state) {
        LoadingState.IN_PROGRESS -> setLoading(true)
        LoadingState.ERROR -> setLoading(false).also { showError() }
        LoadingState.IDLE -> setLoading(false).also { dismissSnackbar() }
    }

    /**
     * A null number hides the whole call row. Otherwise the row is shown and tapping it dials the
     * number.
     */
    private fun bindCustomerService(phoneNumber: String?) = with(binding.itemCustomerCallTripDetails) {
        if (phoneNumber == null) {
            callCustomerServiceLayout.isGone = true
        } else {
            callCustomerServiceLayout.isVisible = true
            customerServiceNumberText.isVisible = true
            customerServiceNumberText.text = phoneNumber
            callCustomerServiceLayout.setOnClickListener {
                requireContext().dialPhoneNumber(phoneNumber)
            }
        }
    }

    private fun setLoading(loading: Boolean) = with(binding) {
        if (loading) progressBar.show() else progressBar.hide()
    }

    /**
     * The snackbar stays until dismissed. Its reference is kept so that a later IDLE state can
     * remove it.
     */
    private fun showError() {
        errorSnackbar = showSnackbarIndefinite(R.string.alert__unknown_error__message) {
            setAction(getString(R.string._action_retry)) { retry() }
        }
    }

    private fun retry() = events.onNext(Unit)

    /**
     * A null URL means the trip lacks a start or end point. In that case the app bar collapses
     * without animation, nested scrolling stops and the image is cleared. Otherwise the app bar
     * expands and the map loads.
     */
    private fun bindStaticMap(trip: Trip) = with(binding) {
        val url = (trip.firstPoint to trip.lastPoint).areNotNullsThen { startPoint, endPoint ->
            staticMapUrlProvider.buildStaticMapUrl(requireContext(), startPoint, endPoint)
        }
        when (url) {
            null -> {
                appBar.setExpanded(false, false)
                nestedScrollView.isNestedScrollingEnabled = false
                mapImage.clearImage()
            }
            else -> {
                appBar.setExpanded(true, false)
                nestedScrollView.isNestedScrollingEnabled = true
                mapImage.loadUrl(url)
            }
        }
    }

    /**
     * A null basic or detailed info leaves those views as previously rendered. Loading state and
     * phone number are applied on every call.
     */
    override fun render(viewState: TripDetailsViewState) {
        viewState.basicTripInfo?.also { bindTrip(it) }
        viewState.detailedTripInfo?.also { bindTripDetails(it) }
        bindLoadingState(viewState.progressState)
        bindCustomerService(viewState.customerServicePhoneNumber)
    }

    /**
     * The presenter receives the navigation-argument trip before it is returned.
     */
    override fun createPresenter(): TripDetailsPresenter = presenter.get().apply { trip = tripFromArgs }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_trip_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavControllerWithUpButton(findNavController()) {
            asAppCompatActivity()?.onSupportNavigateUp()
        }

        reportProblemAction?.also { bindReportProblem(it) }
        // The report-problem entry is hidden when parking zones are enabled in the flavor config,
        // independently of the chat row bound just above.
        binding.reportProblem.isGone = flavorConfig.isParkingZonesEnabled

        binding.priceBreakdownRecycler.adapter = priceBreakdownAdapter
    }
}
