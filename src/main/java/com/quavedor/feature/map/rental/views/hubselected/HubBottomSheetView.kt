/*
 * Bottom sheet for a selected hub that shows its name, a vehicle list with loading, empty and
 * filled states, the address, and the walking distance and time. The presenter pushes HubViewState
 * into render. render either collapses the sheet and hides the keyboard, or renders the hub and
 * shows the keyboard, and then shows an error or a confirmation dialog. The dialog's answer goes
 * back through reservationDialogAccepted. A sheet callback, added on attach and removed on detach,
 * swaps the app bar and the head container as the sheet changes state.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.core.LanguageProvider
import app.config.map.BaseConfig
import app.ui.binding.HubDetailsBottomSheetBinding
import app.di.getDistanceString
import app.injection.BindingMvpCustomLayout
import app.checkout.ReservationState
import com.quavedor.common.duration.MinuteLabelFormatter
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.geo.durationAsDurationType
import com.quavedor.common.hideKeyboard
import com.quavedor.common.isSoftKeyboardVisible
import com.quavedor.common.showKeyboard
import com.quavedor.common.viewBinding
import com.quavedor.feature.map.MainMapFragment
import com.quavedor.feature.map.confirmation.DialogContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import org.threeten.bp.Duration
import space.electra.R

class HubBottomSheetView(context: Context, attrs: AttributeSet)
    : BindingMvpCustomLayout<HubSelectedView, HubSelectedPresenter, HubDetailsBottomSheetBinding>(context, attrs),
        HubSelectedView, ErrorRenderer {
    override val binding: HubDetailsBottomSheetBinding by viewBinding(HubDetailsBottomSheetBinding::inflate)
    override val reserveActions = PublishSubject.create<HubVehicle>()
    override val reservationDialogAccepted = PublishSubject.create<Boolean>()

    @Inject lateinit var presenter: dagger.Lazy<HubSelectedPresenter>
    @Inject lateinit var flavorConfig: BaseConfig
    @Inject lateinit var languageApiCodeProvider: LanguageProvider
    private val walkingTimeFormatter = MinuteLabelFormatter

    // Replacing the dialog dismisses the one shown before
    private var unusedSystemDialog: Dialog? by Delegates.observable<Dialog?>(null) { _, oldDialog, _ -> oldDialog?.dismiss() }
    /**
     * Built on first access, so the recycler view set up in onAttachedToWindow and the list set in
     * renderHub share one instance.
     */
    private val adapter by lazy { PresenterProvider(this)() }
    /**
     * Lazy because BottomSheetBehavior.from reads this view's layout params, which exist only once
     * the view sits in its CoordinatorLayout parent; calling it during construction would fail.
     */
    private val behaviour by lazy { BottomSheetBehavior.from(this) }
    /**
     * Kept so onDetachedFromWindow can remove exactly the callback that onAttachedToWindow added;
     * each re-attach adds a fresh one.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onAttachedToWindow() {
        behaviour.state = BottomSheetBehavior.STATE_HIDDEN
        binding.recyclerView.adapter = adapter
        super.onAttachedToWindow()
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            // When expanded with the soft keyboard up, the app bar shows; when expanded without
            // the keyboard, or when collapsed, the head container shows; any other state leaves
            // both as they are.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        if (isSoftKeyboardVisible) showAppBar() else showHeadContainer()
                    BottomSheetBehavior.STATE_COLLAPSED -> showHeadContainer()
                }
            }
        }.also { sheetCallback = it })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sheetCallback?.let { behaviour.removeBottomSheetCallback(it) }
        sheetCallback = null
        // Dismissing here also fires the dialog's dismiss listener, so reservationDialogAccepted
        // emits false.
        unusedSystemDialog?.dismiss()
    }

    private fun showAppBar() = binding.run {
        appBar.isVisible = true
        headContainer.isVisible = false
    }

    private fun showHeadContainer() = binding.run {
        appBar.isVisible = false
        headContainer.isVisible = true
    }

    @SuppressLint("SetTextI18n") private fun renderHub(state: HubSelectedState) = binding.run {
        hubInfoItem.setupForUrl(flavorConfig.hubInfoLink?.resolveUrl())
        hubName.text = state.hub.name
        toolbar.title = state.hub.name

        // A null vehicle list shows the loading state and an empty list shows the empty-hub state;
        // in both cases the adapter is cleared, so vehicles from a previous hub are not kept.
        when {
            state.vehicles == null -> {
                loadingVehiclesState.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                emptyHubState.visibility = View.GONE
                adapter.vehicles = emptyList()
            }
            state.vehicles.isEmpty() -> {
                loadingVehiclesState.visibility = View.GONE
                recyclerView.visibility = View.GONE
                emptyHubState.visibility = View.VISIBLE
                adapter.vehicles = emptyList()
            }
            else -> {
                loadingVehiclesState.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                emptyHubState.visibility = View.GONE
                adapter.vehicles = state.vehicles
            }
        }

        if (state.address == null) {
            locationLayout.visibility = View.GONE
        } else {
            locationLayout.isVisible = true
            locationText.text = state.address
        }

        // The walking row needs both values from the route; a missing route, or either value
        // missing, hides it.
        val distance = state.route?.distance()
        val duration = state.route?.durationAsDurationType()
        if (distance != null && duration != null) {
            walkingDistanceLayout.isVisible = true
            renderWalkingDistance(distance, duration)
        } else {
            walkingDistanceLayout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n") private fun renderWalkingDistance(meters: Double, duration: Duration) = binding.run {
        // Meters are truncated, not rounded: 152.9 becomes 152 before formatting.
        walkingDistanceText.text = getDistanceString(context, meters.toInt())
        walkingDistanceTimeText.text = walkingTimeFormatter.format(context, duration)
    }

    override fun createPresenter() = presenter.get()
    override fun render(viewState: HubViewState) {
        // A null reservation state counts as not terminal, so only a missing hub or a terminal
        // reservation collapses the sheet.
        if (viewState.hubState == null || viewState.reservationState?.isTerminal == true) {
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            hideKeyboard(400L)
        } else {
            renderHub(viewState.hubState)
            showKeyboard(400L)
        }
        // Runs even right after collapsing. An error is drawn only while getContentIfNotHandled
        // still returns it, and each ShowDialogContent render builds a new dialog that replaces
        // the open one.
        when (viewState.reservationState){
            is ReservationState.ReservationError -> viewState.reservationState.throwable.getContentIfNotHandled()?.let { renderThrowable(it) }
            is ReservationState.ShowDialogContent -> showReservationDialog(viewState.reservationState.dialogContent)
            else -> Unit
        }
    }

    private fun showReservationDialog(dialogContent: DialogContent) {
        // Pressing OK emits true, and because the button also dismisses the dialog, the dismiss
        // listener then emits false; any other dismissal, including replacement by a newer dialog,
        // emits only false.
        unusedSystemDialog = MaterialAlertDialogBuilder(context)
                .setTitle(dialogContent.title)
                .setMessage(dialogContent.message)
                .setPositiveButton(R.string.ui_alert_action__ok) { _, _ -> reservationDialogAccepted.onNext(true)}
                .setOnDismissListener { reservationDialogAccepted.onNext(false) }
                .show()
    }

    private fun dismissMapFragment() {
        // FragmentManager.findFragment throws if this view is not inside a fragment's view tree.
        FragmentManager.findFragment<MainMapFragment>(this).emitIdleEvent()
    }

    companion object {
        /**
         * Exposes the private dismissal to outside callers, giving the same idle event as the
         * toolbar's navigation button.
         */
        fun dismissBottomSheet(view: HubBottomSheetView) = view.dismissMapFragment()
    }

    init {
        orientation = VERTICAL
        // Turning off parent-hierarchy animation keeps visibility changes animated inside each
        // container without animating the layouts above it.
        layoutTransition = LayoutTransition().apply { setAnimateParentHierarchy(false) }
        binding.headContainer.layoutTransition = LayoutTransition().apply { setAnimateParentHierarchy(false) }
        binding.scrollableContent.layoutTransition = LayoutTransition().apply { setAnimateParentHierarchy(false) }
        binding.toolbar.setNavigationOnClickListener { dismissMapFragment() }
    }
}
