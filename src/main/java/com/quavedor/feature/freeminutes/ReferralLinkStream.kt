/*
 * Merges the user's referral state, the referral credit configuration and a dynamic link for the
 * referral code into one stream of triples. The link is requested again for each new code, and a
 * newer code replaces any request still running. Link failures become Error results instead of
 * ending the stream.
 */
package com.quavedor.feature.freeminutes

import app.configuration.ConfigurationRepository
import app.rental.config.ReferralCredits
import app.di.presenters.ReferralStateProvider
import app.di.presenters.UserReferralState
import com.quavedor.common.applyIoSchedulers
import com.quavedor.common.error.ErrorTracker
import io.reactivex.Observable

class ReferralLinkStream(
        private val userReferralStateRepository: ReferralStateProvider,
        private val dynamicLinkProvider: DynamicLinkProvider,
        private val configurationRepository: ConfigurationRepository,
        private val errorTracker: ErrorTracker
) {

    fun observeReferralState(): Observable<Triple<UserReferralState, ReferralCredits, DynamicLinkResult>> {
        // replay().refCount() lets the link branch and combineLatest share one upstream
        // subscription, and the later subscriber still receives states that were already emitted.
        val referralState = userReferralStateRepository.observeReferralState()
                .replay().refCount()

        val config = configurationRepository.mappedConfiguration

        // switchMapSingle drops an unfinished link request when a newer code arrives, so only the
        // latest code's link is delivered.
        val dynamicLinkObservable = referralState
                .applyIoSchedulers()
                .map(ReferralCodeMapper)
                .switchMapSingle { code ->
                    dynamicLinkProvider.obtainReferralCodeDynamicLink(code)
                            .map(LinkResultMapper)
                            .onErrorReturn { e: Throwable ->
                                errorTracker.warning("Error while generating dynamic link", e)
                                // Handling the failure inside the inner Single keeps the outer
                                // stream alive for later codes.
                                DynamicLinkResult.Error(e.message)
                            }
                }
                .onErrorResumeNext { e: Throwable ->
                    errorTracker.warning("Error while generating dynamic link", e)
                    // Reached for errors outside a single link request, such as from the referral
                    // state, and the link branch completes after this Error.
                    Observable.just(DynamicLinkResult.Error(e.message))
                }
                .startWith(DynamicLinkResult.Pending)
        // Because the link branch starts with Pending, the triple can be emitted once state and
        // config arrive, before any link exists.
        return Observable.combineLatest(
                referralState, config, dynamicLinkObservable, ReferralStateCombiner()
        )
    }

    sealed class DynamicLinkResult() {
        object Pending : DynamicLinkResult()
        data class Success(val link: String) : DynamicLinkResult()
        data class Error(val message: String?) : DynamicLinkResult()
    }

}
