/*
 * Floating action button with progress that renders honk action state through a Mosby MVI
 * delegate. Dagger injects a lazy HonkPresenter in init, and the lazily created delegate obtains
 * the presenter through createPresenter. The presenter pulls clicks via getViewClicks and pushes
 * VehicleActionVisibility into renderViewState. Visible states set enablement, progress and
 * snackbars, while Hidden removes the button from layout. Attach, detach and instance-state calls
 * are forwarded to the delegate.
 */
package com.quavedor.feature.map.rental.views.honk

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import app.di.settings.VehicleActionError
import app.injection.ViewInjector
import com.quavedor.common.makeSnackbar
import com.quavedor.common.view.FabWithProgress
import com.quavedor.feature.map.rental.state.VehicleActionState as RentalActionState
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.mosby3.ViewGroupMviDelegateCallback
import com.hannesdorfmann.mosby3.ViewGroupMviDelegateImpl
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import space.electra.R

class HonkButton(
    context: Context,
    attrs: AttributeSet
) : FabWithProgress(context, attrs), HonkView, ViewGroupMviDelegateCallback<HonkView, HonkPresenter> {
    /**
     * Holds only the most recently created snackbar, so dismissSnackbar cannot reach any earlier
     * one.
     */
    private var snackbar: Snackbar? = null

    @Inject
    lateinit var presenter: dagger.Lazy<HonkPresenter>

    /**
     * Created once, so every call to getViewClicks returns the same observable.
     */
    private val viewClicksLazy by lazy {
        this.clicks()
    }

    init {
        ViewInjector.inject(this)
    }

    private val mviDelegateLazy by lazy {
        ViewGroupMviDelegateImpl(this, this, true)
    }

    private val mviDelegate: ViewGroupMviDelegateImpl<HonkView, HonkPresenter> get() = mviDelegateLazy

    private fun renderState(state: RentalActionState) {
        showButton()
        // Disabled only while IN_PROGRESS, which blocks repeat clicks; any other status re-enables
        // it.
        setEnabled(state.actionState != RentalActionState.RentalActionStatus.IN_PROGRESS)
        when (state.actionState) {
            RentalActionState.RentalActionStatus.IN_PROGRESS -> showInProgress()
            RentalActionState.RentalActionStatus.SUCCESS -> showFinishImage()
            RentalActionState.RentalActionStatus.NONE -> showIdle()
            else -> {
            }
        }
        // If both an action error and a network error are present, the network snackbar is created
        // second and replaces the stored reference.
        state.vehicleActionError?.apply { showErrorMessage(this) }
        if (state.networkError) showNetworkError()
        // The stored snackbar is dismissed only when the state carries neither error.
        if (state.vehicleActionError == null && !state.networkError) dismissSnackbar()
    }

    private fun dismissSnackbar() {
        this.snackbar?.dismiss()
    }

    private fun showIdle() {
        this.hideProgress()
    }

    private fun hideButton() {
        // Clears progress before removing the button from layout.
        this.hideProgress()
        this.visibility = GONE
    }

    private fun showSnackbar(messageRes: Int) {
        this.snackbar = makeSnackbar(this, messageRes)
    }

    private fun showNetworkError() {
        showSnackbar(R.string._error_network)
    }

    private fun showInProgress() {
        showProgress()
    }

    private fun showErrorMessage(error: VehicleActionError) = when (error) {
        VehicleActionError.TelematicsFailure -> {
            showSnackbar(R.string.alert__telematics_error__message)
        }
        VehicleActionError.UnknownFailure, VehicleActionError.InvalidActionFailure -> {
            showSnackbar(R.string.alert__unknown_error__title)
        }
    }

    private fun showButton() {
        this.visibility = VISIBLE
    }

    /**
     * onSaveInstanceState and onRestoreInstanceState are overridden to go through the delegate;
     * these hooks let it reach the base View implementations directly.
     */
    override fun superOnSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun superOnRestoreInstanceState(parcelable: Parcelable?) {
        super.onRestoreInstanceState(parcelable)
    }

    override fun getViewClicks(): Observable<Unit> {
        return viewClicksLazy
    }

    override fun renderViewState(viewState: VehicleActionVisibility) = when (viewState) {
        is VehicleActionVisibility.Visible -> renderState(viewState.vehicleActionState)
        VehicleActionVisibility.Hidden -> hideButton()
    }

    /**
     * The restoring flag is ignored, and rendering is the same either way.
     */
    override fun setRestoringViewState(restoringViewState: Boolean) {}

    override fun getMvpView(): HonkView {
        return this
    }

    override fun createPresenter(): HonkPresenter {
        return presenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mviDelegate.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mviDelegate.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        mviDelegate.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return mviDelegate.onSaveInstanceState()
    }
}
