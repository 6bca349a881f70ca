/*
 * Exposes the user's profile and the offers for bestSystemId as LiveData, split into credit-pack
 * and pass lists. Each refresh() pushes into refreshSubject, which starts one fetch whose result,
 * success or error, reaches both lists through the shared offers stream.
 */
package com.quavedor.offer.flexibleoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import app.profile.ProfileRepository
import arrow.core.Either
import com.quavedor.common.mapToEitherSingle
import com.quavedor.offer.OfferDisplayNameResolver
import com.quavedor.offer.OffersApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class OffersViewModel(
        userRepository: ProfileRepository,
        private val offersApi: OffersApi,
        offerBestSystemSelector: OfferDisplayNameResolver
) : ViewModel() {

    /**
     * Seeded with Unit so the first subscriber triggers a fetch without any refresh() call.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)

    val bestSystemId = offerBestSystemSelector.displayName

    /**
     * DROP discards profile updates the subscriber has not yet requested.
     */
    val userProfile = userRepository.userProfileStream.toFlowable(BackpressureStrategy.DROP).toLiveData()

    /**
     * replay(1).refCount() shares one fetch between creditPackOffers and passOffers and gives a
     * late subscriber the latest list. A failed fetch becomes a Left and does not end the stream,
     * so a later refresh() fetches again.
     */
    private val offers: Flowable<Either<Throwable, List<Offer>>> = refreshSubject.flatMapSingle {
        // A missing system id yields a Left holding an IllegalStateException instead of an API
        // call.
        if (bestSystemId != null) {
            offersApi.fetchOffers(bestSystemId).map(IdentityListMapper).hide().mapToEitherSingle()
        } else {
            Single.error<List<Offer>>(IllegalStateException("SystemId is null")).mapToEitherSingle()
        }
    }
            .replay(1)
            .refCount()
            .toFlowable(BackpressureStrategy.DROP)

    /**
     * Either.map filters only a Right list; a Left error reaches observers unchanged.
     */
    val creditPackOffers: LiveData<Either<Throwable, List<Offer>>> =
            offers
                    .map { it.map(CreditPackFilter::apply) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toLiveData()

    val passOffers: LiveData<Either<Throwable, List<Offer>>> =
            offers
                    .map { it.map(PassFilter::apply) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toLiveData()

    fun refresh() { refreshSubject.onNext(Unit)
    }
}
