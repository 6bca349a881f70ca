/*
 * Models one registration submission as a verification step paired with its payload. Each kind of
 * payload is a subclass of the sealed StepBody, and the companion's of picks the step from
 * whichever subclass it receives, so callers supply only the payload. Serialized keys follow the
 * SerializedName annotations where present and the property names otherwise.
 */
package com.quavedor.register.core.data.model

import com.quavedor.register.core.data.IdentificationDocumentType
import com.google.gson.annotations.SerializedName
import app.verification.VerificationStep
import org.threeten.bp.LocalDate

/**
 * The constructor is private so the step is always derived from the body through of and
 * cannot disagree with it. Gson writes the pair as "step" and "data".
 */
class RegistrationStep private constructor(
  @SerializedName("step")
  val stepEnum: VerificationStep,
  @SerializedName("data")
  private val registrationStepData: StepBody
) {
  /**
   * Sealed, so the when in toStepType must name every subclass, and a new body type will not
   * compile until it gets a branch there.
   */
  sealed class StepBody {
    object TermsBody : StepBody()

    data class PhoneBody(val phone: String) : StepBody()

    data class PhoneConfirmationBody(val verificationCode: String) : StepBody()

    data class CredentialsBody(val email: String, val password: String) : StepBody()

    /**
     * middleName and birthDate are the only nullable fields here, and birthDate is written under
     * the key birthdate.
     */
    data class ProfileBody(val firstName: String,
      val middleName: String?,
      val lastName: String,
      @SerializedName("birthdate")
      val birthDate: LocalDate?,
      val addressStreet: String,
      val addressCity: String,
      val addressZip: String,
      val addressState: String,
      val addressCountryCode: String) : StepBody()

    data class PaymentMethodBody(val sourceId: String) : StepBody()

    data class DocumentUploadBody(val documentType: IdentificationDocumentType,
      val rawJsonPayload: Array<String>,
      val frontS3ObjectKey: String,
      val backS3ObjectKey: String) : StepBody() {
      /**
       * A data class compares Array properties by reference, so this compares rawJsonPayload
       * element by element; two bodies holding separate arrays of ["a"], with the same type and
       * keys, are equal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentUploadBody

        if (documentType != other.documentType) return false
        if (!rawJsonPayload.contentEquals(other.rawJsonPayload)) return false
        if (frontS3ObjectKey != other.frontS3ObjectKey) return false
        if (backS3ObjectKey != other.backS3ObjectKey) return false

        return true
      }

      /**
       * Hashes the array contents so that bodies equal under equals hash the same; each field
       * folds in as 31 * result + its hash.
       */
      override fun hashCode(): Int {
        var result = documentType.hashCode()
        result = 31 * result + rawJsonPayload.contentHashCode()
        result = 31 * result + frontS3ObjectKey.hashCode()
        result = 31 * result + backS3ObjectKey.hashCode()
        return result
      }
    }

    data class SelfieBody(val s3ObjectKey: String) : StepBody()

    data class SignatureBody(val signature: String) : StepBody()

    /**
     * Every field is private and defaults to null.
     */
    data class Onfido protected constructor(
      private var onfidoApplicantId: String? = null,
      private var driverLicenseFrontOnfidoId: String? = null,
      private var driverLicenseBackOnfidoId: String? = null,
      private var driverLicenseCountryCode: String? = null
    ) : StepBody()

    /**
     * Both fields are private and default to null, as in Onfido.
     */
    data class Xendit protected constructor(private var kind: String? = null, private var number: String? = null) : StepBody()
  }

  companion object {
    // Maps the step payload to the step it is submitted for
    private fun toStepType(stepBody: StepBody): VerificationStep {
      // Both phone bodies map to PHONE, and SignatureBody maps to MOTOR_VEHICLE_REPORT. A document
      // upload takes its step from its document type rather than from a fixed value.
      return when (stepBody) {
        is StepBody.PhoneBody -> VerificationStep.PHONE
        is StepBody.PhoneConfirmationBody -> VerificationStep.PHONE
        is StepBody.CredentialsBody -> VerificationStep.CREDENTIALS
        is StepBody.ProfileBody -> VerificationStep.PROFILE
        is StepBody.DocumentUploadBody -> stepBody.documentType.getMatchingRegistrationStep()
        is StepBody.PaymentMethodBody -> VerificationStep.PAYMENT_METHOD
        is StepBody.SelfieBody -> VerificationStep.SELFIE
        is StepBody.TermsBody -> VerificationStep.TERMS
        is StepBody.SignatureBody -> VerificationStep.MOTOR_VEHICLE_REPORT
        is StepBody.Onfido -> VerificationStep.ONFIDO_DOCUMENTS
        is StepBody.Xendit -> VerificationStep.XENDIT_PAYMENT_METHOD
      }
    }

    /**
     * For example, of(PhoneConfirmationBody(code)) yields a step whose stepEnum is PHONE.
     */
    fun of(registrationStepData: StepBody): RegistrationStep {
      return RegistrationStep(
        stepEnum = toStepType(registrationStepData),
        registrationStepData = registrationStepData
      )
    }
  }
}
