/*
 * Runs finalization as an MVI stream. On first bind and on each retry it checks pending document
 * uploads, finalizes the registration, clears the camera cache, takes any stored promo code out of
 * the store and maps the result to a view state. Upload errors are swallowed so that finalization
 * still runs. Errors from finalizing or from reading the promo code become error states, so the
 * stream stays alive for the next retry.
 */
package com.quavedor.feature.register.finalize

import app.camera.CameraCacheCleaner
import app.di.presenters.PromoCodeStore
import com.quavedor.common.Optional
import com.quavedor.common.applyIoSchedulers
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector
import com.quavedor.register.core.data.RegisterFinalizeErrorThrowable
import com.quavedor.register.core.data.RegistrationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.Single

class FinalizePresenter(

    private val registrationController: RegistrationRepository,
    private val documentUploadServiceStateInteractor: DocumentUploadServiceConnector,
    private val promoCodeRepository: PromoCodeStore,
    private val photoCacheCleaner: CameraCacheCleaner

) : MviBasePresenter<FinalizeView, FinalizeViewState>() {

    override fun bindIntents() {

        // startWith(Unit) runs one attempt without any click; switchMap drops an attempt still
        // running when a new retry arrives, so only the latest attempt renders.
        val viewStateObservable = intent { it.retryClicks() }
            .startWith(Unit)
            .switchMap { documentUploadState() }

        subscribeViewState(viewStateObservable.applyIoSchedulers()) { view, viewState ->
            view.render(viewState)
        }
    }

    private fun documentUploadState(): Observable<FinalizeViewState> {

        // Emits InProgress(IN_PROGRESS) at once and InProgress(DONE) when the document check ends,
        // even on error; flatMap passes IN_PROGRESS through alone and follows DONE with the
        // finalize states, giving for example IN_PROGRESS, DONE, NoPromoCodeState.
        return documentUploadServiceStateInteractor
            .checkServiceDocuments()
            .doOnError { } // upload errors don't stop the registration from being finalized
            .onErrorComplete()
            .toSingleDefault(
                FinalizeViewState.FinalizingInProgress(
                    FinalizeViewState.DocumentsSentStatus.DONE
                )
            )
            .toObservable()
            .startWith(
                FinalizeViewState.FinalizingInProgress(
                    FinalizeViewState.DocumentsSentStatus.IN_PROGRESS
                )
            )
            .flatMap {

                (if (it.documentsSent == FinalizeViewState.DocumentsSentStatus.DONE) {

                    finalizeRegistration()

                } else {

                    Observable.empty<FinalizeViewState>()
                }).startWith(it)
            }
    }

    private fun finalizeRegistration(): Observable<FinalizeViewState> {

        // doOnComplete clears the cache only after a successful finalize; onErrorReturn comes last
        // so that a failure in finalizing or in reading the promo code becomes one error state
        // instead of ending the outer stream.
        return registrationController
            .finalizeRegistration()
            .doOnComplete { photoCacheCleaner.clearCache() } // clear photo cache after finalize registration done
            .andThen(storePromoCode())
            .map<FinalizeViewState> {

                when (it) {

                    is Optional.Some<String> -> FinalizeViewState.SuccessPromoCodeAvailable(it.value)
                    Optional.None -> FinalizeViewState.NoPromoCodeState
                }
            }
            .toObservable()
            .onErrorReturn(::mapErrorState)
    }

    /**
     * Reads the current promo code once and deletes it from the store before passing it on, so it
     * is delivered a single time; if the flow completes without a value or the delete fails, the
     * chain errors and becomes GenericErrorState.
     */
    private fun storePromoCode(): Single<Optional<String>> {

        return promoCodeRepository
            .promoCodeFlow
            .firstOrError()
            .flatMap {

                when (it) {

                    is Optional.Some<String> -> promoCodeRepository
                        .deletePromoCode()
                        .toSingleDefault(it)

                    Optional.None -> Single.just(it)
                }
            }
    }

    /**
     * Only RegisterFinalizeErrorThrowable carries steps to retake; any other throwable becomes the
     * retryable generic state.
     */
    private fun mapErrorState(error: Throwable): FinalizeViewState.ErrorState {

        return when (error) {

            is RegisterFinalizeErrorThrowable -> FinalizeViewState.ErrorState.NeedsToRetake(
                error.stepsThatNeedRetake
            )
            else -> FinalizeViewState.ErrorState.GenericErrorState
        }
    }
}
