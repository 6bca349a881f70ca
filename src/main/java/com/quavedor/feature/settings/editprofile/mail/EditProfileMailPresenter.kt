/*
 * Drives an email-change form: each submit click pairs the latest email and password text, checks
 * them for blanks, and either shows field errors or calls the profile repository. Both paths emit
 * EditMailEffect values that a scan folds into EditProfileMailViewState, rendered on the main
 * thread. bindIntents stores the text streams as fields so that the error streams built later can
 * watch for edits.
 */
package com.quavedor.feature.settings.editprofile.mail

import app.password.update.model.ValidationErrorCode
import app.profile.EmailUpdateException
import app.profile.ProfileRepository
import com.quavedor.data.profile.model.ProfileValidationError
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class EditProfileMailPresenter(private val profileRepository: ProfileRepository) :
    MviBasePresenter<EditProfileMailView, EditProfileMailViewState>() {

  /**
   * Retry follows only a successful update and yields EmptyState, which the scan in bindIntents
   * then keeps for good; Cancel restores a blank State.
   */
  private fun reduceStateFor(
      state: EditProfileMailViewState.State,
      change: EditMailEffect
  ): EditProfileMailViewState = when (change) {
    is EditMailEffect.Save -> state.copy(progressState = EditProfileMailViewState.ProgressState.IN_PROGRESS)
    is EditMailEffect.Retry -> EditProfileMailViewState.EmptyState
    is EditMailEffect.Cancel -> EditProfileMailViewState.State()
    is EditMailEffect.Failure -> state.copy(
        progressState = EditProfileMailViewState.ProgressState.IDLE,
        otherError = EditProfileMailViewState.OtherError.UNKNOWN_ERROR
    )
    is InputsError -> state.copy(
        progressState = EditProfileMailViewState.ProgressState.IDLE,
        inputsError = change
    )
  }

  // Shows the input errors until the user has edited every erroneous field, then resets the state.
  private fun inputErrorsFor(error: EmailUpdateException): Observable<EditMailEffect> {

    // One Maybe for each field with an error; it fires on that field's next text, which counts as
    // the user editing it.
    val inputErrorsChanges = mutableListOf<Maybe<CancelErrorEvent>>()

    if (error.emailError != null) {
      inputErrorsChanges += emailTextObservable.firstElement().map { CancelErrorEvent.EMAIL }
    }
    if (error.passwordError != null) {
      inputErrorsChanges += passwordTextObservable.firstElement().map { CancelErrorEvent.PASSWORD }
    }

    // The scan first emits the full InputsError, then one with a field cleared per edit; takeWhile
    // ends at the first value without errors and Cancel follows. Example: both errors, user edits
    // email then password gives (e,p), (null,p), Cancel. With no errors the seed fails takeWhile
    // and only Cancel comes out.
    return Maybe.merge(inputErrorsChanges)
        .distinctUntilChanged()
        .scan(InputsError(error.emailError, error.passwordError)) { inputsError: InputsError, inputChange: CancelErrorEvent ->
          when (inputChange) {
            CancelErrorEvent.EMAIL -> inputsError.copy(emailError = null)
            CancelErrorEvent.PASSWORD -> inputsError.copy(passwordError = null)
          }
        }
        .toObservable()
        .takeWhile { it.inputErrorExist() }
        .cast(EditMailEffect::class.java)
        .concatWith(Observable.just(EditMailEffect.Cancel))
  }

  internal enum class CancelErrorEvent {
    EMAIL, PASSWORD
  }

  /**
   * Assigned in bindIntents; inputErrorsFor reads them only downstream of submit clicks, so after
   * that assignment.
   */
  private lateinit var emailTextObservable: Observable<String>
  private lateinit var passwordTextObservable: Observable<String>

  override fun bindIntents() {

    emailTextObservable = intent { it.emailTextObservable }
        .map(CharSequence::toString)
    passwordTextObservable = intent { it.passwordTextObservable }
        .map(CharSequence::toString)

    // withLatestFrom drops clicks until both fields have emitted text; switchMap drops an earlier
    // submission's effects when a new click arrives.
    val saveChanges = intent(EditProfileMailView::submitClicks)
        .withLatestFrom(emailTextObservable, passwordTextObservable) { _, email, password ->
          email to password
        }
        .switchMap { (email, password) -> validateAndSubmit(email, password) }
        .scan<EditProfileMailViewState>(EditProfileMailViewState.State()) { oldState, partialStateChange ->

          val nextState = when (oldState) {
            is EditProfileMailViewState.EmptyState -> oldState
            is EditProfileMailViewState.State -> reduceStateFor(oldState, partialStateChange)
          }

          @Suppress("USELESS_CAST")
          nextState as EditProfileMailViewState
        }
        .observeOn(AndroidSchedulers.mainThread())

    subscribeViewState(saveChanges, EditProfileMailView::renderState)
  }

  private fun validateAndSubmit(email: String, password: String): Observable<out EditMailEffect> {
    // isBlank treats whitespace-only input as empty; such input never reaches the repository.
    val isEmailEmpty = email.isBlank()
    val isPasswordEmpty = password.isBlank()

    return if (isEmailEmpty || isPasswordEmpty) {
      inputErrorsFor(
          EmailUpdateException(
              if (isEmailEmpty) ProfileValidationError.IS_EMPTY else null,
              if (isPasswordEmpty) ValidationErrorCode.IS_EMPTY else null
          )
      )
    } else {
      submitProfile(email, password)
    }
  }

  private fun submitProfile(email: String, password: String): Observable<EditMailEffect> {
    // On completion toSingleDefault turns success into Retry, and startWith emits Save first to
    // show progress; EmailUpdateException becomes field errors, any other error Failure.
    return profileRepository.updateEmail(email, password)
        .toSingleDefault<EditMailEffect>(EditMailEffect.Retry)
        .toObservable()
        .startWith(EditMailEffect.Save)
        .onErrorResumeNext { error: Throwable ->
          if (error is EmailUpdateException) {
            inputErrorsFor(error)
          } else {
            Observable.just(EditMailEffect.Failure)
          }
        }
  }
}
