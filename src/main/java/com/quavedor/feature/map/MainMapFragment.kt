package com.quavedor.feature.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.marginStart
import androidx.fragment.app.commit
import app.config.map.BaseConfig
import app.config.map.MapboxSetup
import app.core.databinding.FragmentMapBinding
import app.injection.InjectableMviFragment
import qr.checkout.QrCheckoutHandler
import qr.vehicle.QrVehicleHandler
import ui.feedback.DialogController
import app.vehicle.filter.NoOpVehicleModelFilter
import com.quavedor.common.bindFragment
import com.quavedor.common.error.ErrorDisplay
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.map.OnStyleReadyListener
import com.quavedor.common.map.cameraMovesStartedByUser
import com.quavedor.common.map.cameraPositionChanges
import com.quavedor.common.map.latLngToUnobstructedArea
import com.quavedor.common.map.setAttributionBottomMargin
import com.quavedor.common.map.setLogoBottomMargin
import com.quavedor.common.map.setStyle
import com.quavedor.common.showSnackbar
import com.quavedor.common.view.MapInfoWindow
import com.quavedor.feature.main.MainActivity
import com.quavedor.feature.map.annotations.MapAnnotationsController
import com.quavedor.feature.map.annotations.MapSelection
import com.quavedor.feature.map.annotations.RouteLineLayers
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.state.MapErrorState
import com.quavedor.feature.userguide.UserGuideActivity
import com.quavedor.location.LocationFragment
import com.quavedor.location.LocationHelperListener
import com.quavedor.parkingphoto.ParkingPhotoFeature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.quavedor.common.view.Style
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import org.jetbrains.anko.dimen
import space.electra.R

internal class MainMapFragment : InjectableMviFragment<MapView2, MainMapPresenter>(), MapView2, OnStyleReadyListener,
    MapboxMap.o_2, ErrorRenderer, LocationHelperListener {

    @Inject
    lateinit var mapVisibilityRepository: BooleanStateStore

    @Inject
    lateinit var mainMapFragmentPresenter: dagger.Lazy<MainMapPresenter>

    @Inject
    lateinit var walkingRouteProvider: dagger.Lazy<RouteLineLayers>

    @Inject
    lateinit var flavorConfig: BaseConfig

    @Inject
    lateinit var mapboxSetup: MapboxSetup

    private var qrScanAction: QrVehicleHandler? = null
    private var rentalQrAction: QrCheckoutHandler? = null
    private var mapStateController: MapAnnotationsController? = null
    private lateinit var mapboxMap: MapboxMap
    private val viewDisposables = DialogController()
    /**
     * Cleanup runs when the view binding is released: presenter subscriptions are disposed first,
     * then the annotation controller, so no emission reaches a disposed controller. A disposed
     * CompositeDisposable disposes anything added to it later.
     */
    private val binding by bindFragment(FragmentMapBinding::bind) {
        subscriptions.dispose()
        mapStateController?.dispose()
        it.mapView.B()
        clearSubscriptions()
    }

    /**
     * The location is passed to the component here and again when the component is assigned below,
     * so it does not matter whether a fix or the component arrives first.
     */
    private var currentLocation: Location? by Delegates.observable(null) { _, _, newValue ->
        mapboxLocationComponent?.w(newValue)
    }
    private var mapboxLocationComponent: LocationComponent? by Delegates.observable(null) { _, _, newValue ->
        newValue?.w(currentLocation)
    }
    private val cameraSubject: PublishSubject<CameraPosition> = PublishSubject.create()
    private val userActionSubject: PublishSubject<MapSelection> = PublishSubject.create()

    val cameraMoveStartedByUser: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private val subscriptions = CompositeDisposable()
    private var firstCreate: Boolean = true

    override fun hideLoadingIndicator() {
        // This only asks the location helper to check and request location, and throws if the
        // helper fragment is absent.
        locationHelper.checkAndRequestLocation()
    }

    override fun isMapReady(): Boolean {
        // Reports the location helper's state, not whether the map style is loaded.
        return locationHelper.isLocationActive()
    }

    /**
     * Both QR handlers must be set before onViewCreated and onStyleReady; setupQrButtons and
     * applyAttributionMargins read them only there.
     */
    fun setRentalQrAction(handler: QrCheckoutHandler?) {
        rentalQrAction = handler
    }

    fun setQrScanAction(handler: QrVehicleHandler?) {
        qrScanAction = handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on a fresh start; a restored fragment skips the presenter's map-initialized
        // call in onStyleReady.
        firstCreate = savedInstanceState == null
        // The child fragment manager restores the location helper on recreation, so adding it
        // again would put a second fragment under the same tag.
        if (savedInstanceState == null) {
            // commit is not executed at once; a locationHelper lookup made before the transaction
            // runs throws.
            childFragmentManager.commit {
                add(LocationFragment.newInstance(flavorConfig.isScanningEnabled), LOCATION_HELPER_TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NoOpVehicleModelFilter.setupVehicleModelFilter(
            binding.fabContainer,
            0,
            R.style.ThemeOverlay_SurfaceFabOverwrite,
            childFragmentManager,
            binding.centerCameraFab.marginStart
        )

        binding.menuButton.setOnClickListener {
            (requireActivity() as? MainActivity)?.toggleDrawer(true)
        }
        binding.mapView.apply {
            A(savedInstanceState)
            setStyle(mapboxSetup.getStyleUrl(context), this@MainMapFragment)
        }
        setupSelectedVehicleObserver()
        observeUserGuideButtons()
        setupQrButtons()
        val parkingPhotoFeature = ParkingPhotoFeature.get()
        parkingPhotoFeature.subscribeParkingPhotoFlow(presenter.parkingPhotoRequests, childFragmentManager)?.let { safeLifecycle ->
            lifecycle.addObserver(safeLifecycle)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.C()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.D()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.E()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.F(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.G()
        // Visibility is true only between onStart and onStop.
        mapVisibilityRepository.set(true)
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.H()
        mapVisibilityRepository.set(false)
    }

    override fun createPresenter(): MainMapPresenter = mainMapFragmentPresenter.get()

    override fun onStyleReady(mapboxMap: MapboxMap, style: Style) {
        // mapboxMap is lateinit and first assigned here; zoomTo must not run before the style is
        // ready.
        this.mapboxMap = mapboxMap
        applyAttributionMargins(mapboxMap)
        val controller = MapAnnotationsController(requireContext(), walkingRouteProvider.get(), mapSelections(), style)
        mapStateController = controller
        setupLocationComponent(mapboxMap, style)
        mapboxMap.cameraPositionChanges().u0().f(observeCameraPosition())
        mapboxMap.cameraMovesStartedByUser().u0().f(cameraMoveStartedByUser)
        mapboxMap.e(this)

        // The centre-camera button only works once the style has loaded.
        binding.centerCameraFab.setOnClickListener { presenter.onCenterCameraClicked() }

        if (firstCreate) {
            presenter.onMapInitialized()
        }
        // Presenter state is observed last, so camera requests and state updates find the
        // controller, the location component and mapboxMap already set.
        observePresenterState(controller)
    }

    override fun onLocationChanged(location: Location?) {
        this.currentLocation = location
    }

    /**
     * Returns false, leaving the click unhandled, until the style is ready and the controller
     * exists.
     */
    override fun v1(point: LatLng): Boolean = mapStateController?.handleMapClick(point, mapboxMap, presenter) ?: false

    override fun resetCamera() {
        // Does not move the camera; it only shows that the location is not locked yet.
        showSnackbar(R.string._error_location_is_not_locked_yet, 0)
    }

    override fun zoomTo(zoomTarget: CameraRequest, animate: Boolean) {
        val padding = cameraPaddingFor(zoomTarget.safeArea)
        val mapRequest = when (zoomTarget) {
            is CameraRequest.LatLngZoomLevel -> {
                val position = CameraPosition.Builder()
                    .d(zoomTarget.latLng)
                    .c(padding.toCameraPadding())
                    .f(zoomTarget.zoomLevel)
                    .b()
                CameraUpdateFactory.newCameraPosition(position)
            }
            is CameraRequest.BoundingBoxZoom -> {
                // Each bound side gets the safe-area padding plus margin_medium, e.g. a left
                // padding of 40 px with a 16 px margin gives 56 px.
                val margin = requireContext().dimen(R.dimen.margin_medium)
                CameraUpdateFactory.newLatLngBounds(
                    zoomTarget.boundingBox,
                    padding.left + margin,
                    padding.top + margin,
                    padding.right + margin,
                    padding.bottom + margin
                )
            }
            is CameraRequest.FollowUserUntilMoved -> {
                // This case and Idle return without building a camera update, so the animate flag
                // has no effect on them.
                mapboxLocationComponent?.apply {
                    K(CameraMode.TRACKING)
                    d0(streetFadeStart)
                }
                return
            }
            CameraRequest.Idle -> {
                mapboxLocationComponent?.K(CameraMode.NONE)
                return
            }
            is CameraRequest.LatLngToUnobstructedArea -> {
                val position = CameraPosition.Builder()
                    .d(mapboxMap.latLngToUnobstructedArea(
                        zoomTarget.latLng,
                        cameraPaddingFor(zoomTarget.safeArea).toUnobstructedPadding()))
                    .b()
                CameraUpdateFactory.newCameraPosition(position)
            }
        }
        // Non-animated moves never start the user-move observation used by animated ones.
        if (animate) {
            animateCamera(mapboxMap, mapRequest)
        } else {
            mapboxMap.i(mapRequest)
        }
    }

    fun emitIdleEvent() {
        mapSelections().onNext(MapSelection.Unspecified)
    }

    override fun observeCameraPosition(): PublishSubject<CameraPosition> = cameraSubject

    override fun mapSelections(): PublishSubject<MapSelection> = userActionSubject

    fun clearSubscriptions() {
        viewDisposables.dismiss()
    }

    private fun observeCameraMoveByUser() {
        subscriptions +=
            cameraMoveStartedByUser
                .doOnSubscribe { binding.centerCameraFab.hide() }
                .X()
                .L { binding.centerCameraFab.show() }
    }

    private fun animateCamera(map: MapboxMap, update: CameraUpdate) {
        // Once the animation has started, further camera moves are tracked as user moves
        map.addOnCameraMoveStartedListener(object : MapboxMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    map.removeOnCameraMoveStartedListener(this)
                    observeCameraMoveByUser()
                }
            }
        })
        // The animation lasts 1000 ms; one callback shows the centre-camera button, the other does
        // nothing.
        map.j(update, 1000, object : MapboxMap.a {
            override fun b() {
                binding.centerCameraFab?.show()
            }

            override fun a() {
                // no-op
            }
        })
    }

    @Suppress("MagicNumber")
    private fun setupLocationComponent(map: MapboxMap, style: Style) {
        val locationComponent = map.s()
        locationComponent.addOnCameraTrackingChangedListener(object : OnCameraTrackingChangedListener {
            // Dismissed tracking brings the centre-camera button back; entering TRACKING hides it.
            override fun onCameraTrackingDismissed() {
                binding.centerCameraFab.show()
            }

            override fun onCameraTrackingChanged(currentMode: Int) {
                if (currentMode == CameraMode.TRACKING) {
                    binding.centerCameraFab.hide()
                }
            }
        })

        locationComponent.q(requireContext(), style, null, LocationComponentOptions
            .A(requireContext())
            .y("user-rented-reserved-vehicle-layer")
            .q())
        locationComponent.P(true)
        // Assigning the component last pushes any location already received into it.
        this.mapboxLocationComponent = locationComponent
    }

    private fun setupSelectedVehicleObserver() {
        // Holds the last rendered error so a later None can dismiss it; a None before any error
        // does nothing.
        var errorDisplay: ErrorDisplay? = null
        subscriptions +=
            Observables.combineLatest(
                presenter.mapErrors,
                binding.selectedVehicleView.getBottomSheetStateObservable()
                    .B(100L, TimeUnit.MILLISECONDS)
                    .map { state -> state != BottomSheetBehavior.STATE_HIDDEN }
                    .R0(false)
                    .distinctUntilChanged()
            ) { error, isSheetShown ->
                // No error is shown while the selected vehicle sheet is visible
                if (isSheetShown) MapErrorState.None else error
            }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        MapErrorState.None -> errorDisplay?.dismiss()
                        is MapErrorState.Shown -> errorDisplay = render(it.error)
                    }
                }
    }

    private fun observeUserGuideButtons() {
        subscriptions += presenter
            .userGuideButtonsVisibility
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setupUserGuideButtonsVisibility)
    }

    private val locationHelper: LocationFragment
        get() = childFragmentManager.findFragmentByTag(LOCATION_HELPER_TAG) as? LocationFragment
            ?: throw IllegalArgumentException("Required location helper fragment but was null")

    private fun applyAttributionMargins(map: MapboxMap) {
        val hasTagProvider = flavorConfig.tagProvider != null
        val hasFallbackTagProvider = flavorConfig.fallbackTagProvider != null
        // Any tag provider, main or fallback, calls for the parking-rules margin.
        val shouldApplyMargin = hasTagProvider || hasFallbackTagProvider
        if (qrScanAction != null || shouldApplyMargin) {
            val resources = requireContext().resources
            // The QR margin wins when both apply; the else branch cannot be reached because of the
            // enclosing check.
            val marginBottom = when {
                qrScanAction != null -> resources.getDimension(R.dimen.map_attribution_margin_bottom_qr)
                shouldApplyMargin -> resources.getDimension(R.dimen.map_attribution_margin_bottom_parking_rules)
                else -> error("None of conditions returning dimen were met")
            }.toInt()
            map.uiSettings.setAttributionBottomMargin(marginBottom)
            // Logo and attribution always share the same bottom margin.
            map.uiSettings.setLogoBottomMargin(marginBottom)
        }
    }

    private fun setupQrButtons() {
        qrScanAction?.also { scanAction ->
            binding.scanQrCodeButton.apply {
                setOnClickListener {
                    scanAction.open(requireContext())
                }
            }
            subscriptions +=
                presenter
                    .isIdle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The scan button is shown only while the presenter reports idle; without
                        // a scan handler it keeps its layout visibility.
                        binding.scanQrCodeButton.setVisibility(if (it) View.VISIBLE else View.GONE)
                    }
        }

        rentalQrAction?.also { checkoutAction ->
            subscriptions +=
                presenter
                    .isActiveRental
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The checkout button is shown only during an active rental.
                        binding.buttonsEndRentalMap.qrCheckoutButton.setVisibility(if (it) View.VISIBLE else View.GONE)
                    }
            binding.pauseRentalView.showQrPauseButton()
            // The pause and checkout buttons both open the same checkout handler.
            binding.pauseRentalView.setQRPauseRentalButtonOnClickListenner {
                checkoutAction.open(requireContext())
            }
            binding.buttonsEndRentalMap.qrCheckoutButton.setOnClickListener {
                checkoutAction.open(requireContext())
            }
        }
    }

    private fun setupUserGuideButtonsVisibility(visibility: UserGuideButtonsVisibility) {
        fun apply(userGuideButtonsVisibility: UserGuideButtonState, button: Button) {
            when (userGuideButtonsVisibility) {
                is UserGuideButtonState.Visible -> {
                    button.setVisibility(View.VISIBLE)
                    // setOnClickListener also makes the button clickable again after a Hidden
                    // state turned that off.
                    button.setOnClickListener {
                        UserGuideActivity.showInstance(requireContext(), userGuideButtonsVisibility.userGuide)
                    }
                }
                UserGuideButtonState.Hidden -> {
                    button.setVisibility(View.GONE)
                    // Hidden buttons are made unclickable as well as gone.
                    button.setClickable(false)
                }
            }
        }

        apply(visibility.parkingRules, binding.parkingRulesButton)
        apply(visibility.ridingRules, binding.ridingRulesButton)
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun observePresenterState(controller: MapAnnotationsController) {
        subscriptions +=
            getPresenter().mapboxMapState.subscribe {
                // No observeOn here: state is applied on whatever thread the presenter emits on.
                controller.applyControllerState(it, mapboxMap)
            }

        subscriptions +=
            getPresenter().potentialIncentiveObject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val show = when (it) {
                        is IncentiveProximity.Zone.Near -> {
                            binding.nearbyIncentiveObjectInfo.showMessage(
                                getString(
                                    R.string.map__tooltips__near_zone,
                                    it.zone.incentive.description
                                ),
                                MapInfoWindow.Style.Notice
                            )

                            true
                        }
                        is IncentiveProximity.Zone.Inside -> {
                            binding.nearbyIncentiveObjectInfo.showMessage(
                                getString(
                                    R.string.map__tooltips__inside_zone,
                                    it.zone.incentive.description
                                ),
                                MapInfoWindow.Style.Info
                            )

                            true
                        }
                        is IncentiveProximity.Hub.Near -> {
                            // A hub without an incentive hides the info window instead of showing
                            // an empty message.
                            it.hubIncentive()?.let { incentive ->
                                binding.nearbyIncentiveObjectInfo.showMessage(
                                    getString(
                                        R.string.map__tooltips__near_hub,
                                        incentive.type.description
                                    ),
                                    MapInfoWindow.Style.Notice
                                )

                                true
                            } ?: false
                        }
                        is IncentiveProximity.Hub.Inside -> {
                            it.hubIncentive()?.let { incentive ->
                                binding.nearbyIncentiveObjectInfo.showMessage(
                                    getString(
                                        R.string.map__tooltips__inside_hub,
                                        incentive.type.description
                                    ),
                                    MapInfoWindow.Style.Info
                                )

                                true
                            } ?: false
                        }
                        IncentiveProximity.None -> false
                    }
                    // The message is set before visibility changes, so the window never shows
                    // stale text.
                    binding.nearbyIncentiveObjectInfo.setVisibility(if (show) View.VISIBLE else View.GONE)
                }

        subscriptions +=
            getPresenter()
                .mapCameraRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { zoomTo(it, true) }
    }

    private fun cameraPaddingFor(presentation: SheetPresentation): SafeAreaPadding {
        // Every case uses pixel sizes; view heights are 0 until the views have been laid out.
        val baseMargin = requireContext().dimen(R.dimen.margin_medium)
        val systemTopOffset = requireContext().dimen(R.dimen.additional_status_bar_top_margin)
        return when (presentation) {
            SheetPresentation.TOP_SHEET_PRESENT -> {
                // Margins count as 0 when the button's params carry no margins. Bottom example: a
                // 48 px button with 8 px top and 8 px bottom margins gives 64 px.
                val rentalButtonParams = binding.startRentalButton.layoutParams as? ViewGroup.MarginLayoutParams
                val startMarginRental = rentalButtonParams?.topMargin ?: 0
                val endMarginRental = rentalButtonParams?.bottomMargin ?: 0
                SafeAreaPadding(
                    baseMargin,
                    binding.reservationView.height + baseMargin,
                    baseMargin,
                    binding.startRentalButton.height + startMarginRental + endMarginRental
                )
            }
            SheetPresentation.BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING -> {
                // The bottom side is the selected-vehicle sheet's height alone, with no base
                // margin.
                SafeAreaPadding(
                    requireContext().dimen(R.dimen.margin_xxlarge),
                    systemTopOffset + requireContext().dimen(R.dimen.margin_xxxlarge),
                    requireContext().dimen(R.dimen.margin_xxlarge),
                    binding.selectedVehicleView.height
                )
            }
            SheetPresentation.DEFAULT -> {
                // Top adds the status-bar offset to the base margin; the other three sides use the
                // base margin only.
                SafeAreaPadding(
                    baseMargin,
                    systemTopOffset + baseMargin,
                    baseMargin,
                    baseMargin)
            }
        }
    }

    companion object {
        private const val LOCATION_HELPER_TAG = "tag:location_helper"
        /**
         * Computed once when the class is loaded and reused for every tracking request.
         */
        private val streetFadeStart = ZoomLevel.STREET.getFadeStartFromParent()
    }

}
