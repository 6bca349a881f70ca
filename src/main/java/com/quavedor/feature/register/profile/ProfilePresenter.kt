/*
 * Runs the profile registration step: it gathers name, birth date and address input from the view,
 * submits them when the user taps next, and turns the outcome into view states to render. Each
 * view input becomes one lazily created intent stream. The name and birth-date streams are
 * combined into one snapshot and the address streams into another. A next click takes the latest
 * of both snapshots and submits them. If validation fails, an error state is shown, and the same
 * intent streams are watched again so that new input in a failed field clears that field's error.
 */
package com.quavedor.feature.register.profile

import app.profile.AddressDataValidationResult
import app.profile.IdentificationDataValidationResult
import app.profile.ProfileStepThrowable
import com.quavedor.common.SingleEvent
import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout
import com.quavedor.feature.register.profile.ProfileViewState.State as SendProfileViewState
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.RegistrationStep.StepBody.ProfileBody
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.cast

class ProfilePresenter(
    private val registrationController: RegistrationRepository
) : MviBasePresenter<RegisterProfileView, ProfileViewState>() {

    /**
     * Being lazy, each intent is created once on first use inside bindIntents, so the combined
     * snapshots and the error-clearing code in collectInputErrors share the same stream per view
     * method.
     */
    private val firstNameIntent by lazy { intent(RegisterProfileView::firstNameChanges) }
    private val middleNameIntent by lazy { intent(RegisterProfileView::middleNameChanges) }
    private val lastNameIntent by lazy { intent(RegisterProfileView::lastNameChanges) }
    private val birthDateIntent by lazy { intent(RegisterProfileView::birthDateChanges) }
    private val streetAddressIntent by lazy { intent(RegisterProfileView::streetAddressChanges) }
    private val postCodeIntent by lazy { intent(RegisterProfileView::postcodeChanges) }
    private val cityIntent by lazy { intent(RegisterProfileView::cityChanges) }
    private val stateIntent by lazy { intent(RegisterProfileView::stateChanges) }
    private val countryIntent by lazy {
        // The country stream has no start value in bindIntents, so no address snapshot exists
        // until the view emits a country code.
        intent { it.countryCodeChanges().observeOn(AndroidSchedulers.mainThread()) }
    }

    @Suppress("LongMethod")
    override fun bindIntents() {
        // Every field starts with an empty value, so a snapshot exists before the user types
        // anything. For example, an untouched middle name "" becomes null, and an Empty birth date
        // becomes a null birthDate.
        val idAdditional = Observables.combineLatest(
            firstNameIntent
                .map { it.toString() }
                .startWith(""),
            middleNameIntent
                .map { it.toString() }
                .startWith(""),
            lastNameIntent
                .map { it.toString() }
                .startWith(""),
            birthDateIntent.startWith(BirthDatePickerTextInputLayout.DateSelected.Empty)
        ) { firstName, middleName, lastName, birthDate ->
            IdentificationViewData(
                firstName = firstName,
                middleName = middleName.ifEmpty { null },
                lastName = lastName,
                birthDate = (birthDate as? BirthDatePickerTextInputLayout.DateSelected.Selected)?.localDate
            )
        }.doOnNext { }
        // combineLatest emits only after all five sources have emitted. Because countryIntent has
        // no start value, this stream stays silent until a country is chosen.
        val addressAdditional = Observables.combineLatest(
            streetAddressIntent
                .map { it.toString() }
                .startWith(""),
            postCodeIntent
                .map { it.toString() }
                .startWith(""),
            cityIntent
                .map { it.toString() }
                .startWith(""),
            stateIntent
                .map { it.toString() }
                .startWith(""),
            countryIntent
        ) { streetAddress, postcodeAddress, city, state, countryCode ->
            AddressViewData(
                streetAddress,
                postcodeAddress,
                city,
                state,
                countryCode
            )
        }.doOnNext { }
        // withLatestFrom drops a click if either snapshot has not emitted yet, so a click made
        // before any country code arrives is ignored. switchMap cancels the previous submission,
        // including any pending error-clearing stream, when a new click arrives.
        val viewStates = intent(RegisterProfileView::nextStepClicks)
            .withLatestFrom(
                idAdditional, addressAdditional,
                Function3 { _: Unit, identification: IdentificationViewData, address: AddressViewData ->
                    CollectedViewData(identification, address)
                })
            .switchMap { submitProfile(it.identificationData, it.addressData) }
            .startWith(SendProfileViewState.Initial)
        // Consecutive equal states are dropped before render, and delivery is switched to the main
        // thread.
        subscribeViewState(
            viewStates
                .map(::ProfileViewState)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread()),
            RegisterProfileView::render
        )
    }

    /**
     * Emits Submitted at once, then Completed when the repository's call completes. The
     * onErrorResumeNext comes after startWith, so Submitted has already been emitted when a
     * failure is handled.
     */
    private fun submitProfile(
        identificationData: IdentificationViewData,
        addressData: AddressViewData
    ): Observable<SendProfileViewState> =
        registrationController.submitProfileStep(identificationData.toRequestModel(addressData))
            .andThen(Observable.just<SendProfileViewState>(SendProfileViewState.Completed))
            .startWith(SendProfileViewState.Submitted)
            .onErrorResumeNext(Function<Throwable, ObservableSource<out SendProfileViewState>> { throwable ->
                if (throwable is ProfileStepThrowable) {
                    // Validation failures become an error state that shrinks as the user corrects
                    // fields.
                    collectInputErrors(
                        throwable.identificationDataValidationResult,
                        throwable.addressDataValidationResult
                    )
                } else {
                    // Any other failure ends the submission with Cancelled and no field errors.
                    Observable.just<SendProfileViewState>(SendProfileViewState.Cancelled)
                }
            })

    // Shows the validation errors; the first new input in a failed field clears its error.
    private fun collectInputErrors(
        identificationResult: IdentificationDataValidationResult,
        addressResult: AddressDataValidationResult
    ): Observable<SendProfileViewState> =
        with(mutableListOf<Maybe<CancelErrorEvent>>()) {
            // Each failed field adds a Maybe that completes after its first new input. When no
            // fields failed, the merge completes at once, so the seed error state is followed
            // straight away by Initial.
            if (identificationResult.firstName != null) {
                add(firstNameIntent.firstElement().map { CancelErrorEvent.FIRST_NAME })
            }
            if (identificationResult.lastName != null) {
                add(lastNameIntent.firstElement().map { CancelErrorEvent.LAST_NAME })
            }
            // A birth date can fail in two ways, invalid or with an age result, and both are
            // cleared by the same event.
            if (!identificationResult.isBirthDateValid || identificationResult.age != null) {
                add(birthDateIntent.firstElement().map { CancelErrorEvent.BIRTH_DATE })
            }
            if (addressResult.streetAddress != null) {
                add(streetAddressIntent.firstElement().map { CancelErrorEvent.STREET_ADDRESS })
            }
            if (addressResult.postcode != null) {
                add(postCodeIntent.firstElement().map { CancelErrorEvent.POSTCODE })
            }
            if (addressResult.city != null) {
                add(cityIntent.firstElement().map { CancelErrorEvent.CITY })
            }
            if (addressResult.countryCode != null) {
                add(countryIntent.firstElement().map { CancelErrorEvent.COUNTRY_CODE })
            }
            // Each event emitted by the merge is folded into the seed error state by scan. A state
            // is dropped once the identification result reports isDefault and the address result
            // reports isComplete. After every failed field has seen new input, the merge completes
            // and Initial follows.
            Maybe.merge<CancelErrorEvent>(this)
        }.hide()
            .scan(
                SendProfileViewState.Error(
                    idValid = identificationResult,
                    addressValid = addressResult,
                    shouldShowWarningDialog = SingleEvent(ProfileViewState.WarningDialogEvent)
                ),
                ::reduceInputError
            )
            .filter { (identification, address) -> !identification.isDefault() || !address.isComplete() }
            .cast<SendProfileViewState>()
            .toObservable()
            .concatWith(Observable.just(SendProfileViewState.Initial))

    /**
     * Clears only the fields tied to the event and keeps the other errors and the warning-dialog
     * event as they were.
     */
    private fun reduceInputError(
        state: SendProfileViewState.Error,
        event: CancelErrorEvent
    ): SendProfileViewState.Error =
        when (event) {
            CancelErrorEvent.FIRST_NAME ->
                state.copy(idValid = state.idValid.copy(firstName = null))
            CancelErrorEvent.LAST_NAME ->
                state.copy(idValid = state.idValid.copy(lastName = null))
            // Sets the birth date as valid and clears age, which undoes both conditions that added
            // this event.
            CancelErrorEvent.BIRTH_DATE ->
                state.copy(
                    idValid = state.idValid.copy(
                        isBirthDateValid = true,
                        age = null
                    )
                )
            CancelErrorEvent.STREET_ADDRESS ->
                state.copy(addressValid = state.addressValid.copy(streetAddress = null))
            CancelErrorEvent.POSTCODE -> state.copy(addressValid = state.addressValid.copy(postcode = null))
            CancelErrorEvent.CITY -> state.copy(addressValid = state.addressValid.copy(city = null))
            CancelErrorEvent.COUNTRY_CODE -> state.copy(addressValid = state.addressValid.copy(countryCode = null))
        }

    /**
     * Maps the two snapshots into the request body. postCodeAddress goes to addressZip.
     */
    private fun IdentificationViewData.toRequestModel(additionalData: AddressViewData) =
        ProfileBody(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            birthDate = birthDate,
            addressStreet = additionalData.streetAddress,
            addressCity = additionalData.city,
            addressState = additionalData.state,
            addressCountryCode = additionalData.countryCode,
            addressZip = additionalData.postCodeAddress
        )

    /**
     * There is one value per field that collectInputErrors can watch. Middle name and state have
     * no entry because they are never checked for errors there.
     */
    private enum class CancelErrorEvent {
        FIRST_NAME,
        LAST_NAME,
        BIRTH_DATE,
        STREET_ADDRESS,
        POSTCODE,
        CITY,
        COUNTRY_CODE
    }

    /**
     * Holds the identification and address snapshots that were current when next was clicked.
     */
    private data class CollectedViewData(
        val identificationData: IdentificationViewData,
        val addressData: AddressViewData
    )
}
