/*
 * Turns load requests into a LiveData of sorted contract lists. Each load type passed to load()
 * goes into a BehaviorSubject, and switchMap drops the previous fetch and its timer. It then calls
 * the matching endpoint and recomputes every status from the injected clock once a minute. Lists
 * are filtered and sorted by ActiveContractsMapper, repeats are suppressed, and the result goes
 * out as an Either on the main thread.
 */
package com.quavedor.offer.flexibleoffer.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import arrow.core.Either
import com.quavedor.common.mapToEitherObservable
import com.quavedor.offer.OfferContract
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

internal class ContractsViewModel(
    private val contractsApi: ContractsApi,
    private val clock: Clock
) : ViewModel() {

    private val contractLoadSubject = BehaviorSubject.create<ContractsLoadType>()
    /**
     * The BehaviorSubject keeps the latest load type, so a load() call made before the LiveData
     * gains an observer is still fetched once it subscribes.
     */
    val contractsLiveData: LiveData<Either<Throwable, List<OfferContract>>> = contractLoadSubject
        .switchMap { loadType -> fetchContracts(loadType) }
        .map(ActiveContractsMapper)
        .distinctUntilChanged()
        .mapToEitherObservable()
        .toFlowable(BackpressureStrategy.DROP)
        .observeOn(AndroidSchedulers.mainThread())
        .toLiveData()

    fun load(contractsLoadType: ContractsLoadType) {
        contractLoadSubject.onNext(contractsLoadType)
    }

    /**
     * The list is fetched once per load request and every minute tick reuses it; interval's zero
     * initial delay emits the first result immediately.
     */
    private fun fetchContracts(contractsLoadType: ContractsLoadType): Observable<List<OfferContract>> =
        when (contractsLoadType) {
            ContractsLoadType.Expired -> contractsApi.getExpiredContracts()
            ContractsLoadType.Preview -> contractsApi.getContracts()
        }
            .flatMapObservable { contracts ->
                // Recompute the contract statuses every minute.
                Observable.interval(0, 1, TimeUnit.MINUTES)
                    .map { withStatusAt(contracts, ZonedDateTime.now(clock)) }
            }

    private fun withStatusAt(contracts: List<OfferContract>, now: ZonedDateTime): List<OfferContract> =
        contracts.map { offerContract -> offerContract.updateStatus(forDate = now) }

    // Drops single-day contracts and sorts the rest by their status.
    private object ActiveContractsMapper : Function<List<OfferContract>, List<OfferContract>> {
        /**
         * Casts both elements to OfferContract for ContractStatusComparator, giving active
         * contracts first by ascending until, then upcoming by ascending from, then ended by
         * descending until, with null until first in its group.
         */
        class StatusComparator<T>(private val comparator: Comparator<OfferContract.Status2>) : Comparator<T> {
            override fun compare(a: T, b: T): Int {
                return comparator.compare((a as OfferContract).status, (b as OfferContract).status)
            }
        }

        override fun apply(contracts: List<OfferContract>) =
            contracts
                .filterNot(OfferContract::isValidOnSingleDay)
                .sortedWith(StatusComparator(ContractStatusComparator()))
    }
}
