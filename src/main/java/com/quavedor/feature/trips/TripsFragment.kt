/*
 * Shows the trips list: it supplies the injected paging presenter and a TripAdapter, sets fixed
 * empty-state and error texts, and forwards a tapped trip to the parent fragment.
 */
package com.quavedor.feature.trips

import app.ui.list.fragment.BaseListFragment
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.view.paging.BasePagingPresenter
import space.electra.R
import com.quavedor.feature.trips.TripSelectionListener as TripClickListener

class TripsFragment : BaseListFragment<Trip>() {

    override val emptyTitleRes: Int = R.string.rentals__no_content_title
    override val emptySubtitleRes: Int = R.string.rentals__no_content_subtitle

    /**
     * The cast runs again on every tap, so when a row is clicked the parent fragment must exist
     * and implement the listener, or the cast throws.
     */
    private val clickListener: TripClickListener
        get() = parentFragment as TripClickListener

    /**
     * Must be set before createPresenter runs; Lazy.get builds the data source on its first call
     * and returns that same instance afterwards.
     */
    lateinit var presenter: dagger.Lazy<TripsDataSource>

    lateinit var mapUrlProvider: StaticMapUrlBuilder

    companion object {
        fun newInstance() = TripsFragment()
    }

    override val refreshMessage: String
        get() = getString(
            R.string.alert__unknown_error__message,
        )

    override val retryMessage: String
        get() = getString(
            R.string.alert__unknown_error__message,
        )

    override fun createPresenter(): BasePagingPresenter<Trip> = presenter.get()

    override fun createPagingAdapter(): TripAdapter = TripAdapter(
        staticMapUrlProvider = mapUrlProvider,
        tripClickListener = object : TripAdapter.OnTripClickListener {
            override fun onTripClick(trip: Trip) {
                clickListener.onTripSelected(trip)
            }
        },
    )
}
