/*
 * Hosts a Mapbox map inside a fragment and connects it to an MVI presenter. The fragment forwards
 * its lifecycle callbacks to the MapView and loads the style asynchronously. Once the style is
 * ready, it builds the annotation controller, activates the user-location puck and subscribes to
 * the presenter's map state, incentive tooltips and camera requests. Location fixes come from a
 * child LocationFragment that is added on first creation, and they are pushed into the location
 * component whenever both exist. The presenter subscriptions made here share one
 * CompositeDisposable, which is cleared when the view binding is released, so each new view
 * subscribes afresh.
 */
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
import app.ui.binding.RentalMapBinding as FragmentMapBinding
import app.injection.InjectableMviFragment
import qr.checkout.QrCheckoutHandler
import qr.vehicle.QrVehicleHandler
import ui.feedback.DialogController
import app.vehicle.filter.NoOpVehicleModelFilter
import com.quavedor.common.viewBinding
import com.quavedor.common.error.ErrorDisplay
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.geo.StyleCallback as OnStyleReadyListener
import com.quavedor.common.geo.cameraMoveStartedByUserObservable
import com.quavedor.common.geo.cameraTarget
import com.quavedor.common.geo.calculateCameraUnobstructedLatLng
import com.quavedor.common.geo.setAttributionBottomMargin
import com.quavedor.common.geo.setLogoAttributionBottomMargin
import com.quavedor.common.geo.getMapAsyncWithStyle
import com.quavedor.common.showSnackbar
import com.quavedor.common.view.MapInfoWindow
import com.quavedor.feature.main.MainActivity
import com.quavedor.feature.map.annotations.MapAnnotationsController
import com.quavedor.feature.map.annotations.MapSelection
import com.quavedor.feature.map.annotations.RouteLineLayers
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.rental.alerts.WarningState
import com.quavedor.feature.userguide.UserGuideActivity
import com.quavedor.location.LocationFragment
import com.quavedor.location.LocationUpdateListener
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
import com.mapbox.mapboxsdk.maps.Style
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

/**
 * Besides the map view contract, the class is also the style-ready callback, map click listener,
 * error renderer and location listener, so all these callbacks land on one instance and share its
 * map and controller fields.
 */
internal class MainMapFragment : InjectableMviFragment<MapView2, MainMapPresenter>(), MapView2, OnStyleReadyListener,
    MapboxMap.OnMapClickListener, ErrorRenderer, LocationUpdateListener {

    /**
     * Set to true in onStart and false in onStop, so it follows the span in which the map is
     * started.
     */
    @Inject
    lateinit var mapVisibilityRepository: BooleanStateStore

    /**
     * Lazy, so the presenter is built only when createPresenter asks for it.
     */
    @Inject
    lateinit var mainMapFragmentPresenter: dagger.Lazy<MainMapPresenter>

    /**
     * Resolved only in onStyleReady, when the annotation controller is created.
     */
    @Inject
    lateinit var walkingRouteProvider: dagger.Lazy<RouteLineLayers>

    @Inject
    lateinit var flavorConfig: BaseConfig

    @Inject
    lateinit var mapboxSetup: MapboxSetup

    /**
     * The QR handlers are read in onViewCreated, and the scan handler again in onStyleReady for
     * the attribution margins, so both must be set before the view is created; setting one later
     * wires no buttons.
     */
    private var qrScanAction: QrVehicleHandler? = null
    private var rentalQrAction: QrCheckoutHandler? = null
    /**
     * Null until the style is ready; onMapClick falls back to false while it is null, and the
     * binding cleanup disposes it.
     */
    private var mapStateController: MapAnnotationsController? = null
    /**
     * Assigned in onStyleReady; as a lateinit it throws if zoomTo or onMapClick read it before the
     * style has loaded.
     */
    private lateinit var mapboxMap: MapboxMap
    /**
     * Dismissed through clearSubscriptions, which the binding cleanup calls after the map view is
     * destroyed.
     */
    private val viewDisposables = DialogController()
    /**
     * Cleanup runs when the view binding is released: presenter subscriptions are disposed first,
     * then the annotation controller, so no emission reaches a disposed controller. A disposed
     * CompositeDisposable that is cleared still accepts subscriptions added for a new view.
     */
    private val binding by viewBinding(FragmentMapBinding::bind) {
        subscriptions.clear()
        mapStateController?.dispose()
        it.mapView.onDestroy()
        clearSubscriptions()
    }

    /**
     * Paired with the delegate below: a location that arrives before the component exists is held
     * here and pushed as soon as the component is assigned, while later fixes are pushed directly;
     * whichever of the two is set second triggers the update.
     */
    private var currentLocation: Location? by Delegates.observable(null) { _, _, newValue ->
        mapboxLocationComponent?.forceLocationUpdate(newValue)
    }
    private var mapboxLocationComponent: LocationComponent? by Delegates.observable(null) { _, _, newValue ->
        newValue?.forceLocationUpdate(currentLocation)
    }
    /**
     * Publish subjects keep no last value, so a subscriber attached after an emission misses it;
     * the camera subject is fed from the map's camera target, and the selection subject is handed
     * to the annotation controller.
     */
    private val cameraSubject: PublishSubject<CameraPosition> = PublishSubject.create()
    private val userActionSubject: PublishSubject<MapSelection> = PublishSubject.create()

    /**
     * Emits once per camera move started by the user; observeCameraMoveByUser takes only the first
     * emission after each animated move.
     */
    val cameraMoveStartedByUser: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private val subscriptions = CompositeDisposable()
    /**
     * True only when onCreate ran without saved state; onStyleReady uses it to call
     * onMapInitialized once, not again after recreation.
     */
    private var firstCreate: Boolean = true

    /**
     * Goes through the location helper, which throws if the child LocationFragment cannot be found
     * by its tag.
     */
    override fun hideLoadingIndicator() {
        locationHelper.checkAndRequestLocation()
    }

    override fun isMapReady(): Boolean {
        return locationHelper.isLocationActive()
    }

    fun setRentalQrAction(handler: QrCheckoutHandler?) {
        rentalQrAction = handler
    }

    fun setQrScanAction(handler: QrVehicleHandler?) {
        qrScanAction = handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstCreate = savedInstanceState == null
        // Added only on first creation; after recreation the fragment manager restores the child
        // under the same tag, so adding it again would leave two helpers.
        if (savedInstanceState == null) {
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
            (requireActivity() as? MainActivity)?.setMenuVisible(true)
        }
        // The MapView's onCreate must run before the async style load starts; the load ends in
        // onStyleReady on this fragment.
        binding.mapView.apply {
            onCreate(savedInstanceState)
            getMapAsyncWithStyle(mapboxSetup.getStyleUrl(context), this@MainMapFragment)
        }
        // These setups read the QR handlers and presenter streams now, so handlers set after this
        // point are not picked up.
        setupSelectedVehicleObserver()
        observeUserGuideButtons()
        setupQrButtons()
        // createLauncher may return null; only a non-null result is registered as an observer of
        // the fragment's lifecycle.
        val parkingPhotoFeature = ParkingPhotoFeature.feature()
        parkingPhotoFeature.createLauncher(presenter.parkingPhotoRequests, childFragmentManager)?.let { safeLifecycle ->
            lifecycle.addObserver(safeLifecycle)
        }
    }

    /**
     * The MapView needs these lifecycle callbacks forwarded; its onCreate is called in
     * onViewCreated and its onDestroy when the binding is released.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        mapVisibilityRepository.set(true)
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        mapVisibilityRepository.set(false)
    }

    override fun createPresenter(): MainMapPresenter = mainMapFragmentPresenter.get()

    /**
     * Order matters here: the map is stored before anything reads it, the controller exists before
     * clicks and state bindings use it, and presenter state is observed last, after the location
     * component is active, so camera requests can already switch tracking modes.
     */
    override fun onStyleReady(mapboxMap: MapboxMap, style: Style) {
        this.mapboxMap = mapboxMap
        applyAttributionMargins(mapboxMap)
        // The controller gets the same subject that mapSelections() returns, so selections it
        // emits reach whoever observes that subject.
        val controller = MapAnnotationsController(requireContext(), walkingRouteProvider.get(), mapSelections(), style)
        mapStateController = controller
        setupLocationComponent(mapboxMap, style)
        // Camera targets go into cameraSubject and user-started moves into
        // cameraMoveStartedByUser.
        mapboxMap.cameraTarget().toObservable().subscribe(observeCameraPosition())
        mapboxMap.cameraMoveStartedByUserObservable().toObservable().subscribe(cameraMoveStartedByUser)
        mapboxMap.addOnMapClickListener(this)

        binding.centerCameraFab.setOnClickListener { presenter.onCenterCameraClicked() }

        // Skipped after recreation from saved state, so the presenter's initial map setup is not
        // repeated.
        if (firstCreate) {
            presenter.onMapInitialized()
        }
        observePresenterState(controller)
    }

    /**
     * Setting the property triggers its delegate, which pushes the fix into the location component
     * if one exists.
     */
    override fun onLocationChanged(location: Location?) {
        this.currentLocation = location
    }

    /**
     * Returns false, leaving the click unconsumed, while the controller has not been created yet.
     */
    override fun onMapClick(point: LatLng): Boolean = mapStateController?.handleMapClick(point, mapboxMap, presenter) ?: false

    override fun resetCamera() {
        showSnackbar(R.string._error_location_is_not_locked_yet, 0)
    }

    /**
     * Each request becomes one CameraUpdate. The follow and idle requests are the exception: they
     * only change the location component's camera mode and return without moving the camera.
     */
    override fun zoomTo(zoomTarget: CameraRequest, animate: Boolean) {
        // Padding reserves the screen area covered by sheets and buttons, as computed by
        // cameraPaddingFor.
        val padding = cameraPaddingFor(zoomTarget.safeArea)
        val mapRequest = when (zoomTarget) {
            is CameraRequest.LatLngZoomLevel -> {
                val position = CameraPosition.Builder()
                    .target(zoomTarget.latLng)
                    .padding(padding.toDoublePxArray())
                    .zoom(zoomTarget.zoomLevel)
                    .build()
                CameraUpdateFactory.newCameraPosition(position)
            }
            is CameraRequest.BoundingBoxZoom -> {
                // For bounds, the reserved padding is widened by margin_medium on every side; for
                // example, a left padding of 24 px and a 16 px margin leave a 40 px left inset.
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
                // Tracking is set before zooming so the zoom applies while following the user;
                // both steps are skipped when the component has not been created yet.
                mapboxLocationComponent?.apply {
                    cameraMode = CameraMode.TRACKING
                    zoomWhileTracking(streetFadeStart)
                }
                return
            }
            CameraRequest.Idle -> {
                // Mode NONE stops tracking and leaves the camera where it is.
                mapboxLocationComponent?.cameraMode = CameraMode.NONE
                return
            }
            is CameraRequest.LatLngToUnobstructedArea -> {
                // The target comes from calculateCameraUnobstructedLatLng, given the point and the
                // padding as a rectangle; no zoom, tilt or bearing is set on this position.
                val position = CameraPosition.Builder()
                    .target(mapboxMap.calculateCameraUnobstructedLatLng(
                        zoomTarget.latLng,
                        cameraPaddingFor(zoomTarget.safeArea).toRectF()))
                    .build()
                CameraUpdateFactory.newCameraPosition(position)
            }
        }
        // Presenter camera requests always take the animated path; moveCamera jumps at once and
        // fires none of the animation callbacks below.
        if (animate) {
            animateCamera(mapboxMap, mapRequest)
        } else {
            mapboxMap.moveCamera(mapRequest)
        }
    }

    /**
     * Pushes Unspecified through the same subject the annotation controller emits on, so observers
     * treat it like any other selection.
     */
    fun emitIdleEvent() {
        mapSelections().onNext(MapSelection.Unspecified)
    }

    override fun observeCameraPosition(): PublishSubject<CameraPosition> = cameraSubject

    override fun mapSelections(): PublishSubject<MapSelection> = userActionSubject

    /**
     * Called by the binding cleanup.
     */
    fun clearSubscriptions() {
        viewDisposables.dismiss()
    }

    /**
     * The button is hidden as soon as this subscribes and shown again on the first user-started
     * camera move, after which firstElement completes the chain; each call adds another entry to
     * subscriptions.
     */
    private fun observeCameraMoveByUser() {
        subscriptions +=
            cameraMoveStartedByUser
                .doOnSubscribe { binding.centerCameraFab.hide() }
                .firstElement()
                .subscribe { binding.centerCameraFab.show() }
    }

    /**
     * The listener sees the animation start, removes itself and subscribes, which hides the centre
     * button. The button reappears when the 1000 ms animation finishes or when the user first
     * moves the camera. A cancelled animation leaves it hidden until a user move.
     */
    private fun animateCamera(map: MapboxMap, update: CameraUpdate) {
        // Once the animation has started, further camera moves are tracked as user moves
        map.addOnCameraMoveStartedListener(object : MapboxMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                // Moves started for other reasons, such as gestures, leave the listener registered
                // until the API animation begins.
                if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_ANIMATION) {
                    map.removeOnCameraMoveStartedListener(this)
                    observeCameraMoveByUser()
                }
            }
        })
        map.animateCamera(update, 1000, object : MapboxMap.CancelableCallback {
            override fun onFinish() {
                binding.centerCameraFab?.show()
            }

            override fun onCancel() {
                // no-op
            }
        })
    }

    @Suppress("MagicNumber")
    private fun setupLocationComponent(map: MapboxMap, style: Style) {
        // The centre-camera button mirrors tracking: it hides when tracking starts and shows when
        // tracking is dismissed, for example by a user pan.
        val locationComponent = map.locationComponent
        locationComponent.addOnCameraTrackingChangedListener(object : OnCameraTrackingChangedListener {
            override fun onCameraTrackingDismissed() {
                binding.centerCameraFab.show()
            }

            override fun onCameraTrackingChanged(currentMode: Int) {
                if (currentMode == CameraMode.TRACKING) {
                    binding.centerCameraFab.hide()
                }
            }
        })

        // The location layers are placed below the named layer, and null is passed as the location
        // engine, so positions reach the component through forceLocationUpdate.
        locationComponent.activateLocationComponent(requireContext(), style, null, LocationComponentOptions
            .builder(requireContext())
            .layerBelow("user-rented-reserved-vehicle-layer")
            .build())
        locationComponent.isLocationComponentEnabled = true
        // Assigned last, after activation and enabling, because the delegate immediately forces
        // the stored location into it.
        this.mapboxLocationComponent = locationComponent
    }

    /**
     * Errors are shown only while the selected-vehicle sheet is hidden. If error E arrives with
     * the sheet hidden, E is rendered. When the sheet opens, the pair maps to HiddenWarningState
     * and the stored display is dismissed. When the sheet closes, E is rendered again, since it
     * differs from the previous emission.
     */
    private fun setupSelectedVehicleObserver() {
        // Holds the display from the last render so that a later HiddenWarningState can dismiss
        // it.
        var errorDisplay: ErrorDisplay? = null
        // The 100 ms debounce drops short-lived sheet states, startWith(false) lets combineLatest
        // emit on the first error before the sheet reports any state, and distinctUntilChanged
        // drops repeated values.
        subscriptions +=
            Observables.combineLatest(
                presenter.mapErrors,
                binding.selectedVehicleView.bottomSheetStateObservable
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .map { state -> state != BottomSheetBehavior.STATE_HIDDEN }
                    .startWith(false)
                    .distinctUntilChanged()
            ) { error, isSheetShown ->
                // No error is shown while the selected vehicle sheet is visible
                if (isSheetShown) WarningState.HiddenWarningState else error
            }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        WarningState.HiddenWarningState -> errorDisplay?.dismiss()
                        is WarningState.ShowWarningState -> errorDisplay = renderUiError(it.uiError)
                    }
                }
    }

    /**
     * Button updates touch views, so they run on the main thread.
     */
    private fun observeUserGuideButtons() {
        subscriptions += presenter
            .userGuideButtonsVisibility
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setupUserGuideButtonsVisibility)
    }

    /**
     * Looked up by tag on every access; throws IllegalArgumentException if the child fragment is
     * absent or of another type.
     */
    private val locationHelper: LocationFragment
        get() = childFragmentManager.findFragmentByTag(LOCATION_HELPER_TAG) as? LocationFragment
            ?: throw IllegalArgumentException("Required location helper fragment but was null")

    /**
     * The QR margin wins when a scan handler is set; otherwise either tag provider selects the
     * parking-rules margin, and with none of these the default margins stay as they are.
     */
    private fun applyAttributionMargins(map: MapboxMap) {
        val hasTagProvider = flavorConfig.tagProvider != null
        val hasFallbackTagProvider = flavorConfig.fallbackTagProvider != null
        val shouldApplyMargin = hasTagProvider || hasFallbackTagProvider
        if (qrScanAction != null || shouldApplyMargin) {
            val resources = requireContext().resources
            // getDimension gives pixels as a float, which toInt truncates; the same value is
            // applied to both the attribution and the logo.
            val marginBottom = when {
                qrScanAction != null -> resources.getDimension(R.dimen.map_attribution_margin_bottom_qr)
                shouldApplyMargin -> resources.getDimension(R.dimen.map_attribution_margin_bottom_parking_rules)
                else -> error("None of conditions returning dimen were met")
            }.toInt()
            map.uiSettings.setAttributionBottomMargin(marginBottom)
            map.uiSettings.setLogoAttributionBottomMargin(marginBottom)
        }
    }

    /**
     * Each block runs only when its handler was set before onViewCreated; otherwise the button
     * keeps its layout visibility and gets no click listener.
     */
    private fun setupQrButtons() {
        qrScanAction?.also { scanAction ->
            binding.scanQrCodeButton.apply {
                setOnClickListener {
                    scanAction.attach(requireContext())
                }
            }
            // The scan button is shown only while the presenter reports idle.
            subscriptions +=
                presenter
                    .isIdle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.scanQrCodeButton.setVisibility(if (it) View.VISIBLE else View.GONE)
                    }
        }

        // The pause view's QR button and the checkout button both start the same checkout handler;
        // the checkout button is visible only during an active rental.
        rentalQrAction?.also { checkoutAction ->
            subscriptions +=
                presenter
                    .isActiveRental
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.buttonsEndRentalMap.qrCheckoutButton.setVisibility(if (it) View.VISIBLE else View.GONE)
                    }
            binding.pauseRentalView.showPauseButton()
            binding.pauseRentalView.setQRPauseRentalButtonOnClickListenner {
                checkoutAction.attach(requireContext())
            }
            binding.buttonsEndRentalMap.qrCheckoutButton.setOnClickListener {
                checkoutAction.attach(requireContext())
            }
        }
    }

    private fun setupUserGuideButtonsVisibility(visibility: UserGuideButtonsVisibility) {
        fun apply(userGuideButtonsVisibility: ImageVisibility, button: Button) {
            when (userGuideButtonsVisibility) {
                is ImageVisibility.Visible -> {
                    button.setVisibility(View.VISIBLE)
                    // Hiding marks the button non-clickable; when it becomes visible again,
                    // View.setOnClickListener makes it clickable once more.
                    button.setOnClickListener {
                        UserGuideActivity.startWithImages(requireContext(), userGuideButtonsVisibility.imageNamePrefixes)
                    }
                }
                ImageVisibility.Hidden -> {
                    button.setVisibility(View.GONE)
                    button.setClickable(false)
                }
            }
        }

        apply(visibility.parkingRulesButton, binding.parkingRulesButton)
        apply(visibility.ridingRulesButton, binding.ridingRulesButton)
    }

    /**
     * Called from onStyleReady after the controller exists. Map state goes straight to the
     * controller, while tooltips and camera requests are first moved to the main thread.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun observePresenterState(controller: MapAnnotationsController) {
        subscriptions +=
            getPresenter().mapboxMapState.subscribe {
                controller.bind(it, mapboxMap)
            }

        subscriptions +=
            getPresenter().potentialIncentiveObject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The result decides the tooltip's visibility: zones always show one, hubs
                    // show one only when incentive() returns a value, and NoSelection hides it.
                    // Nearby uses the Notice style and In uses the Info style.
                    val show = when (it) {
                        is RentalSelection.ZoneSelection.Nearby -> {
                            binding.nearbyIncentiveObjectInfo.show(
                                getString(
                                    R.string.map__tooltips__near_zone,
                                    it.incentiveZone.discount?.description
                                ),
                                MapInfoWindow.Style.Notice
                            )

                            true
                        }
                        is RentalSelection.ZoneSelection.In -> {
                            binding.nearbyIncentiveObjectInfo.show(
                                getString(
                                    R.string.map__tooltips__inside_zone,
                                    it.incentiveZone.discount?.description
                                ),
                                MapInfoWindow.Style.Info
                            )

                            true
                        }
                        is RentalSelection.HubSelection.Nearby -> {
                            it.incentive()?.let { incentive ->
                                binding.nearbyIncentiveObjectInfo.show(
                                    getString(
                                        R.string.map__tooltips__near_hub,
                                        incentive.discount?.description
                                    ),
                                    MapInfoWindow.Style.Notice
                                )

                                true
                            } ?: false
                        }
                        is RentalSelection.HubSelection.In -> {
                            it.incentive()?.let { incentive ->
                                binding.nearbyIncentiveObjectInfo.show(
                                    getString(
                                        R.string.map__tooltips__inside_hub,
                                        incentive.discount?.description
                                    ),
                                    MapInfoWindow.Style.Info
                                )

                                true
                            } ?: false
                        }
                        RentalSelection.NoSelection -> false
                    }
                    // Applied after the when, so a false result also hides a tooltip left over
                    // from a previous selection.
                    binding.nearbyIncentiveObjectInfo.setVisibility(if (show) View.VISIBLE else View.GONE)
                }

        // Every presenter camera request is animated.
        subscriptions +=
            getPresenter()
                .mapCameraRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { zoomTo(it, true) }
    }

    /**
     * Heights are read from laid-out views, so a view that has not been measured yet contributes
     * 0.
     */
    private fun cameraPaddingFor(presentation: SheetPresentation): SafeAreaPadding {
        val baseMargin = requireContext().dimen(R.dimen.margin_medium)
        val systemTopOffset = requireContext().dimen(R.dimen.additional_status_bar_top_margin)
        return when (presentation) {
            SheetPresentation.TOP_SHEET_PRESENT -> {
                // With a 48 px start-rental button and 8 px top and bottom margins, 64 px is
                // reserved; without MarginLayoutParams both margins count as 0.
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
            // Uses the larger xxlarge side margins, the status bar offset plus xxxlarge, and the
            // selected-vehicle sheet's height.
            SheetPresentation.BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING -> {
                SafeAreaPadding(
                    requireContext().dimen(R.dimen.margin_xxlarge),
                    systemTopOffset + requireContext().dimen(R.dimen.margin_xxxlarge),
                    requireContext().dimen(R.dimen.margin_xxlarge),
                    binding.selectedVehicleView.height
                )
            }
            // Base margin on every side, with the status bar offset added to the second value, as
            // in the bottom-sheet case.
            SheetPresentation.DEFAULT -> {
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
         * Zoom used when following the user, taken from the street level's fade start.
         */
        private val streetFadeStart = ZoomLevel.STREET.fadeStartFromParent.toDouble()
    }

}
