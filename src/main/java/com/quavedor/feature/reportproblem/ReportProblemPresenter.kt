/*
 * Turns the report-problem screen's inputs into view states. Tag switches, description text and
 * picked photos are only read when a send click arrives; the send then uploads each photo, builds
 * a report from the returned file keys and submits it, emitting Sending and then Sent or an error
 * state. setProblemContext must run before bindIntents, because the system lookup, the analytics
 * payload and the report ids all read the lateinit context. Send progress is combined with the
 * system's formatted phone number and rendered on the main thread.
 */
package com.quavedor.feature.reportproblem

import android.net.Uri
import analytics.tracking.Analytics
import app.problemreport.ProblemReportRepository
import app.problemreport.ProblemReportValidationException
import app.problemreport.model.ProblemReport
import app.di.location.RentalSystemStore
import app.s3upload.ImageUploader
import app.s3upload.UploadState
import com.quavedor.common.PhoneNumberFormatter
import com.quavedor.common.emitWithDelay
import com.quavedor.common.mapOptional
import com.quavedor.common.model.SwitchTag
import com.quavedor.feature.reportproblem.SendReportState.SendError
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ReportProblemPresenter(
    private val awsImageUploader: ImageUploader,
    private val problemReportController: ProblemReportRepository,
    private val analytics: Analytics,
    private val systemsController: RentalSystemStore,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : MviBasePresenter<ReportProblemView, ReportProblemViewState>() {

    /**
     * Reading this before setProblemContext throws UninitializedPropertyAccessException.
     */
    private lateinit var problemContext: ProblemContext

    // Analytics payload identifying the reservation or rental the report is about
    private val contextPair by lazy {
        // Lazy, so the payload is fixed at first use and later context changes do not alter it; a
        // Trip is tracked under the same "rental_id" key as a Rental.
        when (val context = problemContext) {
            is ProblemContext.Reservation -> "reservation_id" to context.reservationId
            is ProblemContext.Rental -> "rental_id" to context.rentalId
            is ProblemContext.Trip -> "rental_id" to context.tripId
        }
    }

    fun setProblemContext(problemType: ProblemContext) {
        problemContext = problemType
    }

    /**
     * Hands the error and Idle to emitWithDelay with a two-second delay.
     */
    private fun sendWithTimeout(state: SendReportState.SendError): Observable<SendReportState> =
            Observables.emitWithDelay(2L, TimeUnit.SECONDS, SendReportState.Idle, state)

    private fun mapErrorToState(e: Throwable): Observable<SendReportState> {
        // A repository validation failure always counts as too long, while DataValidateThrowable
        // carries its own short or long reason; anything else is UnknownError.
        val error = when (e) {
            is ProblemReportValidationException -> SendError.TextTooLong
            is DataValidateThrowable -> when (e.validateError) {
                DataValidateThrowable.ValidateError.TOO_SHORT -> SendError.TextTooShort
                DataValidateThrowable.ValidateError.TOO_LONG -> SendError.TextTooLong
            }
            else -> SendError.UnknownError
        }
        return sendWithTimeout(error)
    }

    private fun createReportRequest(tagsState: Map<SwitchTag, Boolean>, description: String, photoS3Keys: List<String>): ProblemReport {

        // A Trip id goes into the rental slot, so exactly one of the two ids is non-null.
        val (reservationId, rentalId) = when (val context = problemContext) {
            is ProblemContext.Reservation -> Pair(context.reservationId, null)
            is ProblemContext.Rental -> Pair(null, context.rentalId)
            is ProblemContext.Trip -> Pair(null, context.tripId)
        }

        // Only tags switched on are sent: {A=true, B=false} gives [A.tag].
        return ProblemReport(
                reservationId,
                rentalId,
                description,
                tagsState.filterValues { it }.keys.map { it.tag },
                photoS3Keys
        )
    }

    /**
     * Uploads run concurrently, so keys arrive in completion order, not photo order. With no
     * photos the list is empty and the report is still sent. Any failed upload or submit fails the
     * whole send.
     */
    private fun sendReportWithPhotos(photos: List<Uri>, tagsState: Map<SwitchTag, Boolean>, description: String): Observable<SendReportState> {

        return Observable.fromIterable(photos)
                .flatMapSingle {
                    // Waits for the first Completed state; an upload that ends without one errors
                    // through firstOrError.
                    awsImageUploader.upload(it)
                            .ofType<UploadState.Completed>()
                            .map { it.fileKey }
                            .firstOrError()
                }
                .toList()
                .toMaybe()
                .defaultIfEmpty(emptyList())
                .map { photoS3Keys -> createReportRequest(tagsState, description, photoS3Keys) }
                .flatMapCompletable { problemReportController.reportProblem(it) }
                .toSingleDefault<SendReportState>(SendReportState.Sent)
                .doOnSuccess { analytics.trackEventWithData("report_problem_completed", contextPair) }
                .toObservable()
                .startWith(SendReportState.Sending)
                .doOnError {
                    // Logging and tracking happen before the error becomes a state, so the outer
                    // stream never terminates on a failed send.
                    Timber.e(it, "Error while sending report")
                    analytics.trackEventWithData("report_problem_failed", contextPair)
                }
                .onErrorResumeNext(Function { error -> mapErrorToState(error) })
    }

    /**
     * The start event is tracked on every bind.
     */
    override fun bindIntents() {

        analytics.trackEventWithData("report_problem_starting", contextPair)

        val tagsStateObservable = intent { it.getTagStates() }

        val photosStateObservable = intent { it.getPhotos() }

        val descriptionIntent = intent { it.getDescription() }

        // A click is dropped if tags, description or photos have not emitted yet; switchMap
        // disposes an in-flight send when a new click arrives.
        val sendReportStateObservable = intent { it.getSendClicks() }
                .withLatestFrom(tagsStateObservable, descriptionIntent, photosStateObservable
                        .doOnNext { Timber.d("Photos state updated $it") }) { _, tagsState, description, photosState ->
                    Triple(tagsState, description, photosState)
                }
                .switchMap { (tagsState, description, photosState) ->
                    sendReportWithPhotos(photosState, tagsState, description)
                }
                .startWith(SendReportState.Idle)

        // Looks up the system once per bind and formats its phone number.
        val systemPhoneState = systemsController.getSystemById(problemContext.systemId)
                .mapOptional { it.phone }
                .mapOptional { phoneNumberFormatter.formatInternational(it) }

        // Nothing renders until the phone stream emits, while the Idle start value makes the send
        // half available immediately.
        val states = Observables.combineLatest(systemPhoneState, sendReportStateObservable) { phoneNumber, sendReportState ->
            ReportProblemViewState(phoneNumber.unwrap(), sendReportState)
        }
        subscribeViewState(states.observeOn(AndroidSchedulers.mainThread())) { view, viewState ->
            view.renderState(viewState)
        }
    }
}
