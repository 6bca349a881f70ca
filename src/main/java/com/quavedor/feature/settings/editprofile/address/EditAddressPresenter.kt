/*
 * Runs the edit-address screen as an MVI presenter. bindIntents stores the view's input streams in
 * fields, combines the five address inputs into the latest AddressViewData, and on each finish
 * click sends that data to the repository. A send emits Submitting and then Submitted, or
 * Dismissed for an ordinary failure. A validation failure instead yields an Error state that
 * shrinks as the user edits each reported field, followed by Idle. Because observeInputErrors
 * reads the intent fields, a send can only work after bindIntents has assigned them.
 */
package com.quavedor.feature.settings.editprofile.address

import app.profile.AddressDataValidationResult
import app.profile.ProfileRepository
import app.profile.ProfileStepThrowable
import com.quavedor.data.profile.model.ProfileUpdate
import com.quavedor.feature.register.profile.AddressViewData
import com.quavedor.feature.settings.editprofile.address.EditAddressViewState.SendState as SendAddressViewState
import com.quavedor.feature.settings.editprofile.address.EditAddressViewState.WarningDialogState
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * updateProfile is converted with toSingleDefault, so it returns a Completable: it either
 * completes or errors.
 */
class EditAddressPresenter
constructor(private val userProfileRepository: ProfileRepository) :
    MviBasePresenter<EditAddressView, EditAddressViewState>() {
	
	// These lateinit fields are assigned only in bindIntents, so reading them earlier throws
	// UninitializedPropertyAccessException.
	private lateinit var streetAddressTextIntent: Observable<String>
	private lateinit var postCodeAddressTextIntent: Observable<String>
	private lateinit var cityTextIntent: Observable<String>
	private lateinit var stateTextIntent: Observable<String>
	private lateinit var countrySelectedIntent: Observable<String>
	private lateinit var warningDialogShownIntent: Observable<Unit>
	
	
	// startWith puts Submitting ahead of the request's result, so Submitting is emitted even when
	// the request later errors. A ProfileStepThrowable turns into the per-field error flow; any
	// other throwable ends the send with Dismissed.
	private fun sendRequest(data: ProfileUpdate.AddressUpdate): Observable<SendAddressViewState> =
		userProfileRepository.updateProfile(data)
			.toSingleDefault<SendAddressViewState>(SendAddressViewState.Submitted)
			.toObservable()
			.startWith(SendAddressViewState.Submitting)
			.onErrorResumeNext(Function<Throwable, ObservableSource<out SendAddressViewState>> { err ->
				when (err) {
					is ProfileStepThrowable -> observeInputErrors(err.addressDataValidationResult)
					else -> Observable.just(SendAddressViewState.Dismissed)
				}
			})
	
	
	// Each reported field clears its error on its first edit; idle follows once the errors are done.
	private fun observeInputErrors(addressResult: AddressDataValidationResult): Observable<SendAddressViewState>  {
		// Each Maybe takes the next value of one field the validation result flags and turns it
		// into a single cancel event for that field.
		val errorMapping = ArrayList<Maybe<CancelErrorEvent>>()
		if(addressResult.streetAddress != null) errorMapping.add(streetAddressTextIntent.firstElement().map(StreetErrorMapper))
		if(addressResult.postcode != null) errorMapping.add(postCodeAddressTextIntent.firstElement().map(PostcodeErrorMapper))
		if(addressResult.city != null) errorMapping.add(cityTextIntent.firstElement().map(CityErrorMapper))
		if(addressResult.countryCode != null) errorMapping.add(countrySelectedIntent.firstElement().map(CountryCodeErrorMapper))
		// The dialog Maybe is always added, so the merged list is never empty.
		errorMapping.add(warningDialogShownIntent.firstElement().map(DialogShownErrorMapper))
		// Example: street and city are flagged. The seed emits Error(street, city, SHOW). Editing
		// the street gives Error(city, SHOW), and the dialog being shown gives Error(city, IDLE).
		// Editing the city makes isComplete() true, so takeWhile ends the flow and Idle follows.
		return Maybe.merge(errorMapping)
			.distinctUntilChanged()
			.scan(SendAddressViewState.Error(addressResult, WarningDialogState.SHOW), this::reduceInputError)
			.takeWhile(AddressDataCorrectFilter)
			.cast(SendAddressViewState::class.java)
			.toObservable()
			.concatWith(Observable.just(SendAddressViewState.Idle))
	}
	
	
	override fun bindIntents() {
		streetAddressTextIntent = intent(StreetAddressTextIntent).map(StreetTextToString)
		postCodeAddressTextIntent = intent(PostcodeAddressTextIntent).map(PostcodeTextToString)
		cityTextIntent = intent(CityTextIntent).map(CityTextToString)
		stateTextIntent = intent(StateTextIntent).map(StateTextToString)
		countrySelectedIntent = intent(CountrySelectedIntent)
		warningDialogShownIntent = intent(WarningDialogShownIntent)
		
		
		// combineLatest waits until all five streams have emitted once. Until then, withLatestFrom
		// drops finish clicks, so no request is sent.
		val addressDataFlowable = Observable.combineLatest(
			streetAddressTextIntent,
			postCodeAddressTextIntent,
			cityTextIntent,
			stateTextIntent,
			countrySelectedIntent,
			AddressDataCombiner()
		).doOnNext(AddressFilledLogger)
		
		
		// switchMap disposes an in-flight request, and any error flow it started, when a new click
		// arrives; Idle is emitted before any click.
		val dataSendFlowable = intent(FinishClicksIntent)
			.observeOn(Schedulers.io())
			.withLatestFrom(addressDataFlowable, ProfileAddressMapper)
			.switchMap { sendRequest(it) }
			.startWith(SendAddressViewState.Idle)
		
		// Each send state is wrapped, consecutive equal states are dropped, and rendering happens
		// on the main thread.
		subscribeViewState(
			dataSendFlowable.map(::EditAddressViewState).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()),
			ViewStateRenderer
		)
	}
	
	
	// Clears exactly one flagged field, or marks the dialog as IDLE, and copies every other value
	// unchanged from prev.
	private fun reduceInputError(prev: SendAddressViewState.Error, event: CancelErrorEvent): SendAddressViewState.Error = when(event){
		CancelErrorEvent.STREET -> prev.copy(addressValidity = prev.addressValidity.copy(streetAddress = null))
		CancelErrorEvent.POSTCODE -> prev.copy(addressValidity = prev.addressValidity.copy(postcode = null))
		CancelErrorEvent.CITY -> prev.copy(addressValidity = prev.addressValidity.copy(city = null))
		CancelErrorEvent.COUNTRY_CODE -> prev.copy(addressValidity = prev.addressValidity.copy(countryCode = null))
		CancelErrorEvent.DIALOG_SHOWN -> prev.copy(shouldShowWarningDialog = WarningDialogState.IDLE)
	}
	
	// One event per field the error flow tracks, plus one for the dialog having been shown.
	private enum class CancelErrorEvent {
		STREET, POSTCODE, CITY, COUNTRY_CODE, DIALOG_SHOWN
	}
	
	
	
	// The text mappers turn CharSequence into String so the streams match combineLatest and the
	// error mappers.
	private object StreetTextToString : Function<CharSequence, String> {
		override fun apply(input: CharSequence) = input.toString()
	}
	
	private object PostcodeTextToString : Function<CharSequence, String> {
		override fun apply(input: CharSequence) = input.toString()
	}
	
	private object CityTextToString : Function<CharSequence, String> {
		override fun apply(input: CharSequence) = input.toString()
	}
	
	private object StateTextToString : Function<CharSequence, String> {
		override fun apply(input: CharSequence) = input.toString()
	}
	
	// The error mappers ignore the emitted value; only which stream fired decides the event.
	private object CityErrorMapper : Function<String, CancelErrorEvent> {
		override fun apply(t: String)= CancelErrorEvent.CITY
	}
	
	private object StreetErrorMapper : Function<String, CancelErrorEvent> {
		override fun apply(t: String)= CancelErrorEvent.STREET
	}
	
	private object PostcodeErrorMapper : Function<String, CancelErrorEvent> {
		override fun apply(t: String) = CancelErrorEvent.POSTCODE
	}
	
	private object CountryCodeErrorMapper : Function<String, CancelErrorEvent> {
		override fun apply(t: String) = CancelErrorEvent.COUNTRY_CODE
	}
	
	private object DialogShownErrorMapper : Function<Unit, CancelErrorEvent> {
		override fun apply(t: Unit) = CancelErrorEvent.DIALOG_SHOWN
	}
	
	
	// The parameter order follows the combineLatest order: street, postcode, city, state, country.
	class AddressDataCombiner : Function5<String, String, String, String, String, AddressViewData> {
		override fun apply(t1: String, t2: String, t3: String, t4: String, t5: String) =
			AddressViewData(t1, t2, t3, t4, t5)
	}
	
	
	private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<EditAddressView, EditAddressViewState> {
		override fun accept(view: EditAddressView, viewState: EditAddressViewState) {
			
			view.render(viewState)
		}
	}
	
	// Lets Error states through while isComplete() is still false.
	private object AddressDataCorrectFilter : Predicate<SendAddressViewState.Error> {
		override fun test(t: SendAddressViewState.Error) = ! t.addressValidity.isComplete()
	}
	
	
	// The binders hand each view stream to intent(), which subscribes to it when the view
	// attaches.
	private object StreetAddressTextIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, CharSequence> {
		override fun bind(it: EditAddressView)= it.streetAddressTextIntent
	}
	private object PostcodeAddressTextIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, CharSequence> {
		override fun bind(it: EditAddressView)= it.postcodeAddressTextIntent
	}
	private object CityTextIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, CharSequence> {
		override fun bind(it: EditAddressView)= it.cityTextIntent
	}
	private object StateTextIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, CharSequence> {
		override fun bind(it: EditAddressView)= it.stateTextIntent
	}
	private object CountrySelectedIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, String> {
		override fun bind(it: EditAddressView)= it.countrySelectedIntent
	}
	
	// The Unit from the click is discarded; only the latest address data is converted into the
	// update.
	private object ProfileAddressMapper : BiFunction<Unit, AddressViewData, ProfileUpdate.AddressUpdate> {
		override fun apply(t1: Unit, t2: AddressViewData): ProfileUpdate.AddressUpdate =
			AddressViewData.toAddressUpdate(t2)
	}
	
	private object AddressFilledLogger: Consumer<AddressViewData>{
		override fun accept(t: AddressViewData) {
			// Only builds the message; nothing is logged.
			val message = "Address data filled: $t"
		}
	}
	
	private object FinishClicksIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, Unit> {
		override fun bind(it: EditAddressView) = it.finishClicksIntent
	}
	
	private object WarningDialogShownIntent : MviBasePresenter.ViewIntentBinder<EditAddressView, Unit> {
		override fun bind(it: EditAddressView) = it.warningDialogShownIntent
	}
}
