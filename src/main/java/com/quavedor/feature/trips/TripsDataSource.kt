/*
 * Feeds the paging presenter with trips converted from rentals: the first page is fetched without
 * a cursor, and each later page passes the last loaded id as beforeId.
 */
package com.quavedor.feature.trips

import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.view.paging.BasePagingPresenter
import com.quavedor.data.rentals.RentalsApi
import com.quavedor.data.rentals.model.Rental
import io.reactivex.Observable
import io.reactivex.Single

class TripsDataSource(
    private val rentalsApi: RentalsApi,
    staticMapUrlProvider: StaticMapUrlBuilder,
) : BasePagingPresenter<Trip>() {

    override fun fetchInitialPage(): Single<List<Trip>> = rentalsApi.getRentals().transformToTrips()

    override fun fetchNextPage(lastPagingModelId: String): Single<List<Trip>> = rentalsApi.getRentals(
        beforeId = lastPagingModelId,
    ).transformToTrips()

    /**
     * Maps each rental through Trip.fromRental in order; an empty response gives an empty list,
     * and API errors pass through unchanged.
     */
    private fun Single<List<Rental>>.transformToTrips(): Single<List<Trip>> =
        flatMapObservable { Observable.fromIterable(it) }
            .map { Trip.fromRental(it) }
            .toList()
}
