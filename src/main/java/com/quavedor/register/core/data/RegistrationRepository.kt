/*
 * Drives registration against the server: it creates a process and saves it locally, and it
 * submits each step through one shared helper that tracks analytics and marks the step complete in
 * local state. Each step's failures are mapped into that step's own error type. Finalizing
 * exchanges the registration token for a stored user token. Most calls read the registration token
 * from local state with blockingFirst when the stream is built, not when it is subscribed.
 */
package com.quavedor.register.core.data

import analytics.tracking.Analytics
import analytics.tracking.AnalyticsEvent
import app.modules.logging.RemoteLogger
import app.profile.ProfileStepErrorParser
import com.quavedor.register.core.data.model.RegistrationCreateBody
import com.quavedor.register.core.data.model.RegistrationProcess
import com.quavedor.register.core.data.model.RegistrationStep
import com.quavedor.session.TokenRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class RegistrationRepository(
  private val languageApiCodeProvider: TokenHolder,
  private val registrationApi: RegistrationApi,
  private val registrationLocalRepository: RegistrationLocalRepository,
  private val phoneNumberSendStepErrorParser: PhoneErrorMapper,
  private val phoneConfirmationStepErrorParser: RegistrationErrorMapper,
  private val credentialsStepErrorParser: CredentialsErrorMapper,
  private val profileStepErrorParser: ProfileStepErrorParser,
  private val finalizeRegistrationErrorParser: ErrorSetMapper,
  private val closestSystemProvider: ResultSource,
  private val tokenRepository: TokenRepository,
  private val analytics: Analytics,
) {

  /**
   * Uses only the first value from the result source; its optional payload is unwrapped and may be
   * null. The local store is cleared and replaced with the new process before the token is
   * emitted.
   */
  fun fetchRegistrationToken(): Single<String> {
    return closestSystemProvider.results
      .firstOrError()
      .flatMap { rentalSystemOptional ->
        registrationApi.createRegistration(RegistrationCreateBody(languageApiCodeProvider.token, rentalSystemOptional.unwrap()))
      }
      .flatMap {
        registrationLocalRepository.saveRegistrationProcess(it)
          .toSingleDefault(it.token)
      }
  }

  fun finalizeRegistration(): Completable {
    // Read when this method is called; with no stored state the token is an empty string and the
    // request is still sent.
    val token: String = registrationLocalRepository.observeTokenOrEmpty().blockingFirst()
    return registrationApi.finalizeRegistration(token)
      .onErrorResumeNext {
        Single.error(finalizeRegistrationErrorParser.map(it))
      }.flatMap {
        // Local registration data is cleared as soon as finalize succeeds, before analytics run
        // and before the user token is stored.
        registrationLocalRepository.clearRegistration()
          .toSingleDefault(it)
      }.doOnError {
        RemoteLogger.error(it, "registration completion failed")
        analytics.trackEventWithData("registration_completion_failed")
      }.doOnSuccess {
        // The provider for the sign-up event is always "email".
        logEvent(analytics, "email", it.ownerId)
      }.doOnSuccess {
        analytics.registerUser(it.ownerId)
      }.flatMapCompletable {
        tokenRepository.storeToken(it)
      }
  }

  /* Registration token is stored/persisted in saved preferences.
   This function looks for existing registration token,
   attempts to fetch current registration process from backend,
   completes empty if no token is found or the backend reports it as not found. */
  fun getRegistrationProcess(): Maybe<RegistrationProcess> {
    // Errors other than not-found, including network failures, still reach subscribers as errors.
    return registrationLocalRepository.observeRegistrationToken()
      .flatMapSingleElement {
        registrationApi.getRegistration(it)
      }.onErrorResumeNext(NotFoundFallbackMapper)
  }

  /**
   * Shared step submission. Analytics event names come from stepName, e.g. "phone" gives
   * registration_step_completed_phone. The step is marked complete locally only after the server
   * call completes; if no process is stored, that marking throws and the Completable ends in an
   * error.
   */
  private fun sendRegistrationStep(
    stepName: String,
    stepBody: RegistrationStep.StepBody,
    token: String? = null,
  ): Completable {
    val step = RegistrationStep.of(stepBody)
    // A null token falls back to the stored one, or "" when none is stored, read eagerly at call
    // time.
    val resolvedToken = token ?: registrationLocalRepository.observeTokenOrEmpty().blockingFirst()
    return registrationApi.updateRegistration(resolvedToken, step)
      .doOnSubscribe { analytics.trackEventWithData("registration_step_completing_$stepName") }
      .doOnError { analytics.trackEventWithData("registration_step_failed_$stepName") }
      .doOnComplete {
        analytics.trackEventWithData("registration_step_completed_$stepName")
        registrationLocalRepository.markStepCompleted(step.stepEnum)
      }
  }

  fun submitTermsStep(): Completable {
    return sendRegistrationStep("terms", RegistrationStep.StepBody.TermsBody)
  }

  fun submitCreditCardStep(sourceId: String): Completable {
    return sendRegistrationStep("credit_card", RegistrationStep.StepBody.PaymentMethodBody(sourceId))
  }

  /* Phone Number Step */

  fun submitPhoneStep(registrationStepData: RegistrationStep.StepBody.PhoneBody): Completable {
    // The mapper receives every error from the helper, including a failure to mark the step
    // locally; the phone number is saved only on success.
    return sendRegistrationStep("phone", registrationStepData)
      .onErrorResumeNext {
        Completable.error(phoneNumberSendStepErrorParser.map(it))
      }
      .doOnComplete {
        analytics.trackEventWithData("registration_step_started_phone_conf")
        registrationLocalRepository.setPhoneNumber(registrationStepData.phone)
      }
  }

  fun submitPhoneConfirmationStep(registrationStepData: RegistrationStep.StepBody.PhoneConfirmationBody): Completable {
    return sendRegistrationStep("phone_conf", registrationStepData)
      .onErrorResumeNext {
        Completable.error(phoneConfirmationStepErrorParser.map(it))
      }
  }

  /* Profile Step */

  fun submitProfileStep(registrationStepData: RegistrationStep.StepBody.ProfileBody): Completable {
    // On success the name parts and the address state are also kept in local storage.
    return sendRegistrationStep("profile", registrationStepData)
      .onErrorResumeNext {
        Completable.error(profileStepErrorParser.parse(it))
      }
      .doOnComplete {
        registrationLocalRepository.setUserName(
          registrationStepData.firstName,
          registrationStepData.middleName,
          registrationStepData.lastName,
        )
        registrationLocalRepository.setUserAddressState(registrationStepData.addressState)
      }
  }

  /* Credentials Step */

  fun submitAccountStep(registrationStepData: RegistrationStep.StepBody.CredentialsBody): Completable {
    return sendRegistrationStep("account", registrationStepData)
      .onErrorResumeNext {
        Completable.error(credentialsStepErrorParser.map(it))
      }
  }

  /* Signature Step */

  fun submitSignatureStep(signature: RegistrationStep.StepBody.SignatureBody): Completable {
    return sendRegistrationStep("signature", signature)
  }

  /* Identity Document Step */

  fun submitIdentificationDocumentStep(documentType: IdentificationDocumentType, document: RegistrationStep.StepBody.DocumentUploadBody, token: String): Completable {
    // The document type only selects the analytics step name; the same body and the caller's token
    // are sent either way.
    val stepName = when(documentType) {
      IdentificationDocumentType.ID_CARD -> "id_card"
      IdentificationDocumentType.DRIVER_LICENSE -> "dl"
    }
    return sendRegistrationStep(stepName, document, token)
  }

  /* Selfie Step */

  fun submitSelfieStep(registrationStepData: RegistrationStep.StepBody.SelfieBody, token: String): Completable {
    // The selfie and document steps take an explicit token instead of the stored one.
    return sendRegistrationStep("selfie", registrationStepData, token)
  }

  private fun logEvent(analytics: Analytics, provider: String, id: String) {
    analytics.trackEvent(AnalyticsEvent.MappedEvent.AuthEvent.SignUpEvent(provider, id))
  }
}
