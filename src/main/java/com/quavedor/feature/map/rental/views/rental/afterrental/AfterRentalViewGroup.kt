/*
 * Android view for the after-rental summary, built from the after-rental binding and driven by
 * AfterRentalPresenter through Mosby. Dagger must inject the lazy presenter before Mosby calls
 * createPresenter. renderViewState hides the view for Idle. For RentalEnded it fills the price
 * list, points the report button at that rental and shows the view. Done clicks go to the
 * presenter, which asks the controller to reset to idle.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rental2.RentalStatus
import com.quavedor.common.ViewBindings
import com.quavedor.data.rental.model.PriceBreakdown
import app.ui.binding.AfterRentalBinding as AfterRentalLayoutBinding
import com.quavedor.feature.reportproblem.ProblemContext
import com.quavedor.feature.reportproblem.ReportProblemActivity
import com.quavedor.feature.trips.tripdetails.pricing.PricingAdapter
import com.quavedor.feature.trips.tripdetails.pricing.PricingItemBuilder
import app.injection.BindingMvpLayout
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class AfterRentalViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : BindingMvpLayout<AfterRentalView, AfterRentalPresenter, AfterRentalLayoutBinding>(
    context, attrs
), AfterRentalView {

    /**
     * The binding is built with AfterRentalInflater. Reading it in init makes the layout exist as
     * soon as the view is constructed.
     */
    override val binding: AfterRentalLayoutBinding by ViewBindings.viewBinding(this, AfterRentalInflater)
    private val priceBreakdownAdapter = PricingAdapter()

    @Inject
    lateinit var presenter: dagger.Lazy<AfterRentalPresenter>

    init {
        // A clickable view consumes touches, so taps on the panel do not reach views behind it.
        isClickable = true

        binding.priceBreakdownRecycler.adapter = priceBreakdownAdapter
    }

    /**
     * Each render replaces the previous listener, so the button always reports the most recently
     * rendered rental.
     */
    private fun setupReportProblemButton(rental: RentalStatus) {
        binding.reportProblemButton.setOnClickListener {
            ReportProblemActivity.start(context, ProblemContext.Trip(rental.id, rental.systemId))
        }
    }

    private fun showPriceBreakdown(priceBreakdown: PriceBreakdown) {
        priceBreakdownAdapter.items = PricingItemBuilder.buildItems(
            context,
            null,
            priceBreakdown.billableDuration,
            priceBreakdown.basePrice,
            priceBreakdown.discountBreakdown,
            priceBreakdown.totalPrice
        )
    }

    /**
     * Reads the lateinit field. If injection has not run yet, this throws
     * UninitializedPropertyAccessException.
     */
    override fun createPresenter() = presenter.get()

    override fun renderViewState(viewState: AfterRentalViewState) {
        // The when is exhaustive over the sealed state class, so adding a new state forces a new
        // branch here.
        val visibility = when (viewState) {
            AfterRentalViewState.Idle -> View.GONE
            is AfterRentalViewState.RentalEnded -> {
                showPriceBreakdown(viewState.priceBreakdown)
                setupReportProblemButton(viewState.rental)
                View.VISIBLE
            }
        }
        this.visibility = visibility
    }

    /**
     * Each click makes the presenter call resetToIdle. If the controller then emits an activity
     * other than RentalEnded, the view renders Idle and becomes GONE.
     */
    override fun getClicks(): Observable<Unit> = binding.doneButton.clicks()

    override fun getMvpView() = this
}
