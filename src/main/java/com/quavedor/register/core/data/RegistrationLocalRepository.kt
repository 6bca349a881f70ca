/*
 * Persists the in-progress registration in one RxSharedPreferences store: a serialized process
 * state plus separate string entries for a token, user name, address state and phone number. Step
 * mutators read the stored state, apply one change and write it back, so they need a saved process
 * and throw without one. Token reads prefer the token inside the state and fall back to the
 * standalone token entry. Clearing wipes the whole preferences store, not only these keys.
 */
package com.quavedor.register.core.data

import app.verification.VerificationStep
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeSingle
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.common.toOptional
import com.quavedor.register.core.data.model.RegistrationProcess
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class RegistrationLocalRepository(
  private val rxRegistrationSharedPreferences: RxSharedPreferences,
  registrationStateProcessConverter: GsonOptionalSerializer<RegistrationProcessState>,
) {

  /**
   * Defaults to Optional.None, so reads before any save return None rather than null.
   */
  private val registrationProcessState = rxRegistrationSharedPreferences
    .getObject(
      "key:registrationProcessState",
      Optional.None,
      registrationStateProcessConverter,
    )

  private val registrationTokenPref = rxRegistrationSharedPreferences.getString("key:registrationToken")
  private val registrationUserName = rxRegistrationSharedPreferences.getString("key:registrationName")
  private val registrationUserAddressState = rxRegistrationSharedPreferences.getString("key:state")
  private val registrationPhoneNumber = rxRegistrationSharedPreferences.getString("key:phone_number")

  fun saveRegistrationProcess(registrationProcess: RegistrationProcess): Completable {
    // Clearing first drops the name, phone, address state and token entries left by an earlier
    // registration before the new process is written.
    return clearRegistration()
      .andThen(Completable.fromAction {
        setRegistrationProcess(registrationProcess)
      })
  }

  fun setRegistrationProcess(registration: RegistrationProcess) {
    registrationProcessState.set(RegistrationProcessState.FACTORY.create(registration).toOptional())
  }

  fun setUserName(firstName: String?, middleName: String?, lastName: String?) {
    // Null parts are skipped, e.g. ("A", null, "B") is stored as "A B"; all null stores an empty
    // string.
    registrationUserName.set(listOfNotNull(firstName, middleName, lastName).joinToString(" "))
  }

  fun setUserAddressState(value: String) {
    registrationUserAddressState.set(value)
  }

  fun setPhoneNumber(value: String) {
    registrationPhoneNumber.set(value)
  }

  /**
   * Throws IllegalArgumentException when no process is stored; the two mark methods below use the
   * same read, change, write pattern.
   */
  fun updateSteps(steps: Set<VerificationStep>) {
    val currentState = registrationProcessState.get().unwrap()
    requireNotNull(currentState) { "Can't update registration state without active registration" }
    val newState: RegistrationProcessState = currentState.withSteps(steps)
    registrationProcessState.set(newState.toOptional())
  }

  fun markStepForRetake(registrationStepEnum: VerificationStep) {
    val currentState = registrationProcessState.get().unwrap()
    requireNotNull(currentState) { "Can't update registration state without active registration" }
    val newState: RegistrationProcessState = currentState.markStepForRetake(registrationStepEnum)
    registrationProcessState.set(newState.toOptional())
  }

  fun markStepCompleted(registrationStepEnum: VerificationStep) {
    val currentState = registrationProcessState.get().unwrap()
    requireNotNull(currentState) { "Can't update registration state without active registration" }
    val newState: RegistrationProcessState = currentState.markStepCompleted(registrationStepEnum)
    registrationProcessState.set(newState.toOptional())
  }

  /**
   * False when no process is stored; otherwise whatever hasProgress reports for the stored state.
   */
  fun isRegistrationFinished() = registrationProcessState.get().unwrap()?.hasProgress() ?: false

  fun getNextStep(): VerificationStep? {
    // Throws when nothing is stored; a stored process passes its currentStep through as is.
    return requireNotNull(registrationProcessState.get().unwrap()) {
      "Next step requested with no registration in progress"
    }.currentStep
  }

  fun clearRegistration(): Completable = Completable.fromCallable {
    // clear() empties every entry in this preferences store, including keys not declared in this
    // class.
    rxRegistrationSharedPreferences.clear()
  }

  /**
   * Takes only the current value through firstOrError, so later changes are not tracked. Uses the
   * state's token when present, otherwise the standalone token entry if it is not blank; when
   * neither exists the filtered result carries no value.
   */
  fun observeRegistrationToken(): Maybe<String> {
    return registrationProcessState.asObservable()
      .firstOrError()
      .map(ProcessStateToTokenOptional)
      .map {
        it as? Optional.Some ?: run {
          val unwrap = registrationTokenPref.get().takeIf(String::isNotBlank)
          unwrap.toOptional()
        }
      }
      .filterSomeSingle()
  }

  fun getRegistrationUserName(): String = registrationUserName.get()

  /**
   * Emits the current token, or "" without a stored state, and then every later change, because
   * asObservable keeps following the preference.
   */
  fun observeTokenOrEmpty(): Observable<String> {
    return registrationProcessState.asObservable()
      .map(ProcessStateToToken)
  }
}
