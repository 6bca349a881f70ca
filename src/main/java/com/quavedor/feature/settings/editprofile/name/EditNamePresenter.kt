/*
 * Drives the edit-name screen as a Mosby MVI presenter. bindIntents binds the view's three text
 * streams and its submit clicks. Each submit takes the latest texts and either reports blank first
 * or last names or sends a name update to ProfileRepository. Both paths yield PartialStateChange
 * streams, which reduceWithChange folds into a NameViewState, starting from the default State, and
 * which are rendered on the main thread. The text streams are kept in lateinit fields because
 * errorsToChanges reuses them to watch for edits after an error, so bindIntents must run before
 * that code.
 */
package com.quavedor.feature.settings.editprofile.name

import com.quavedor.data.profile.model.ProfileStepDataInvalidError
import com.quavedor.data.profile.model.ProfileUpdate
import app.profile.IdentificationDataValidationResult
import app.profile.ProfileRepository
import app.profile.ProfileStepThrowable
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EditNamePresenter(private val profileRepository: ProfileRepository) :
    MviBasePresenter<EditNameView, NameViewState>() {

    /**
     * Assigned only in bindIntents. errorsToChanges reads the first-name and last-name streams,
     * which works because it is reached only from the stream built after these assignments.
     */
    private lateinit var firstNameIntent: Observable<String>
    private lateinit var middleNameIntent: Observable<String>
    private lateinit var lastNameIntent: Observable<String>

    /**
     * Tags which field was edited after an error. There is no middle-name entry because the middle
     * name is never checked for blanks.
     */
    internal enum class NameField {
        FIRST_NAME, LAST_NAME
    }

    override fun bindIntents() {
        firstNameIntent = intent(FirstNameSelector).map(FirstNameToString)
        middleNameIntent = intent(MiddleNameSelector).map(MiddleNameToString)
        lastNameIntent = intent(LastNameSelector).map(LastNameToString)

        // Validation and the repository call run on the io scheduler. Results move to the main
        // thread only at the end of bindIntents.
        val submit = intent(SubmitClickSelector)
            .observeOn(Schedulers.io())

        // withLatestFrom drops clicks until all three text streams have emitted at least once.
        // switchMap cancels a previous submit's work, including a pending error stream, when a new
        // click arrives.
        val intent = submit
            .withLatestFrom(
                firstNameIntent,
                middleNameIntent,
                lastNameIntent,
                NameTupleCombiner
            )
            .doOnNext(NameTupleConsumer())
            .switchMap { (firstName, middleName, lastName) ->
                validateNameFields(firstName, middleName, lastName)
            }

        subscribeViewState(
            intent.scan(NameViewState.State(), { viewState: NameViewState, partialChange: PartialStateChange ->
                when (viewState) {
                    is NameViewState.State -> reduceWithChange(viewState, partialChange)
                    // EmptyState is terminal: once a Save produces it, every later change is
                    // ignored and EmptyState keeps being emitted.
                    NameViewState.EmptyState -> NameViewState.EmptyState
                }
            }).observeOn(AndroidSchedulers.mainThread()),
            ViewStateRenderer
        )
    }

    private fun reduceWithChange(
        state: NameViewState.State,
        change: PartialStateChange
    ): NameViewState {
        return when (change) {
            is InputsError -> {
                state.copy(
                    progressState = NameViewState.ProgressState.IDLE,
                    inputsError = change
                )
            }
            // Save means the update completed, so the whole form state is replaced.
            PartialStateChange.Save -> {
                NameViewState.EmptyState
            }
            PartialStateChange.Dismiss -> {
                // Dismiss is emitted before the repository call, so it marks progress and clears
                // an earlier unknown error.
                state.copy(progressState = NameViewState.ProgressState.IN_PROGRESS, otherError = null)
            }
            PartialStateChange.Idle -> {
                // Idle ends an error stream from errorsToChanges and leaves progressState
                // unchanged.
                state.copy(inputsError = null)
            }
            PartialStateChange.Retry -> {
                // Retry comes only from an update failure that is not a ProfileStepThrowable.
                state.copy(
                    progressState = NameViewState.ProgressState.IDLE,
                    otherError = NameViewState.OtherError.UNKNOWN_ERROR
                )
            }
        }
    }

    private fun updateProfile(
        firstName: String,
        middleName: String,
        lastName: String
    ): Observable<PartialStateChange> {
        // Emits Dismiss first, then Save when the call completes. On failure the error is logged
        // and replaced by input errors for a ProfileStepThrowable, or by Retry otherwise, so the
        // returned stream does not end in an error.
        return profileRepository.updateProfile(
            ProfileUpdate.NameUpdate(firstName, middleName, lastName)
        )
            .toSingleDefault<PartialStateChange>(PartialStateChange.Save)
            .toObservable()
            .startWith(PartialStateChange.Dismiss)
            .doOnError(NameUpdateErrorLogger())
            .onErrorResumeNext(Function { throwable: Throwable ->
                if (throwable is ProfileStepThrowable) {
                    errorsToChanges(throwable.identificationDataValidationResult)
                } else {
                    Observable.just(PartialStateChange.Retry)
                }
            })
    }

    private fun validateNameFields(
        firstName: String,
        middleName: String,
        lastName: String
    ): Observable<PartialStateChange> {
        // Collects tags for the blank first and last names; the middle name is passed through
        // unchecked. For first = "  " and last = "Doe" the result is ["first"].
        val blankList = listOf(
            "first" to firstName,
            "last" to lastName
        ).filter { it.second.isBlank() }.map { it.first }
        return if (blankList.isEmpty()) {
            updateProfile(firstName, middleName, lastName)
        } else {
            // Each blank field gets CANNOT_BE_BLANK and the other field gets null, so ["first"]
            // gives firstName = CANNOT_BE_BLANK and lastName = null.
            errorsToChanges(
                IdentificationDataValidationResult(
                    firstName = if (!blankList.contains("first")) {
                        null
                    } else {
                        ProfileStepDataInvalidError.FieldErrorCode.CANNOT_BE_BLANK
                    },
                    lastName = if (!blankList.contains("last")) {
                        null
                    } else {
                        ProfileStepDataInvalidError.FieldErrorCode.CANNOT_BE_BLANK
                    }
                )
            )
        }
    }

    // Shows the input errors, drops each one once its field is edited again, then clears them.
    private fun errorsToChanges(result: IdentificationDataValidationResult): Observable<PartialStateChange> {
        // One Maybe for each field that has an error, emitting that field's tag on the first text
        // the stream delivers after subscription.
        val nameFields = mutableListOf<Maybe<NameField>>()
        if (result.firstName != null) {
            nameFields.add(
                firstNameIntent.firstElement()
                    .map(FirstNameErrorMapper)
            )
        }
        if (result.lastName != null) {
            nameFields.add(
                lastNameIntent.firstElement()
                    .map(LastNameErrorMapper)
            )
        }
        // scan emits its seed first, so the errors show at once, and each tag then clears its
        // field. takeWhile stops at the first all-null state without emitting it, and Idle
        // follows. With both names blank, the stream emits {BLANK, BLANK}, then {null, BLANK}
        // after a first-name edit; a last-name edit ends it. If neither name has an error, the
        // seed fails the test and only Idle is emitted.
        return Maybe.merge(nameFields)
            .distinctUntilChanged()
            .scan(
                InputsError(result.firstName, result.lastName),
                InputsErrorReducer
            )
            .toObservable()
            .takeWhile(HasInputsErrorFilter)
            .cast(PartialStateChange::class.java)
            .concatWith(Observable.just(PartialStateChange.Idle))
    }

    /**
     * Logs update failures before onErrorResumeNext turns them into state changes.
     */
    private class NameUpdateErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "Error occurred while updating name")
        }
    }

    private object FirstNameSelector : MviBasePresenter.ViewIntentBinder<EditNameView, CharSequence> {
        override fun bind(it: EditNameView): Observable<CharSequence> {
            return it.firstNameText
        }
    }

    private object FirstNameToString : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }

    private object MiddleNameSelector : MviBasePresenter.ViewIntentBinder<EditNameView, CharSequence> {
        override fun bind(it: EditNameView): Observable<CharSequence> {
            return it.middleNameText
        }

    }

    private object MiddleNameToString : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }

    private object LastNameSelector : MviBasePresenter.ViewIntentBinder<EditNameView, CharSequence> {
        override fun bind(it: EditNameView): Observable<CharSequence> {
            return it.lastNameText
        }
    }

    private object LastNameToString : Function<CharSequence, String> {
        override fun apply(it: CharSequence): String {
            return it.toString()
        }
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<EditNameView, NameViewState> {
        override fun accept(
            view: EditNameView,
            state: NameViewState
        ) {
            view.render(state)
        }
    }

    private object SubmitClickSelector : MviBasePresenter.ViewIntentBinder<EditNameView, Unit> {
        override fun bind(it: EditNameView): Observable<Unit> {
            return it.submitClicks()
        }
    }

    /**
     * Drops the click value and orders the texts as first, middle, last, which is the order the
     * switchMap destructuring expects.
     */
    private object NameTupleCombiner : Function4<Unit, String, String, String, Triple<String, String, String>> {
        override fun apply(t1: Unit, t2: String, t3: String, t4: String): Triple<String, String, String> {
            return Triple(t2, t3, t4)
        }
    }

    /**
     * Runs for every submitted triple and does nothing.
     */
    class NameTupleConsumer : Consumer<Triple<String, String, String>> {
        override fun accept(t: Triple<String, String, String>) {
            /*no-op*/
        }
    }

    /**
     * Ignores the edited text; only the fact that the first name changed matters.
     */
    private object FirstNameErrorMapper : Function<String, NameField> {
        override fun apply(t: String): NameField {
            return NameField.FIRST_NAME
        }

    }

    private object LastNameErrorMapper : Function<String, NameField> {
        override fun apply(t: String): NameField {
            return NameField.LAST_NAME
        }

    }

    /**
     * Clears the error of the edited field and leaves the other field's error as it is.
     */
    private object InputsErrorReducer :
        BiFunction<InputsError, NameField, InputsError> {
        override fun apply(
            t1: InputsError,
            t2: NameField
        ): InputsError {
            return when (t2) {
                NameField.FIRST_NAME -> {
                    t1.copy(firstName = null)
                }
                NameField.LAST_NAME -> {
                    t1.copy(lastName = null)
                }
            }
        }
    }

    /**
     * Keeps the error stream alive while at least one field still has an error.
     */
    private object HasInputsErrorFilter : Predicate<InputsError> {
        override fun test(t: InputsError): Boolean {
            return t.firstName != null || t.lastName != null
        }
    }


}
