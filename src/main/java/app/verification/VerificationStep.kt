/*
 * Verification steps whose Gson SerializedName strings set the wire names. Constants can be
 * renamed without effect on parsing, but changing a string stops Gson matching the old value.
 */
package app.verification

import com.google.gson.annotations.SerializedName

enum class VerificationStep {
  @SerializedName("phone")
  PHONE,

  @SerializedName("credentials")
  CREDENTIALS,

  @SerializedName("profile")
  PROFILE,

  @SerializedName("driver_license")
  DRIVER_LICENSE,

  @SerializedName("selfie")
  SELFIE,

  @SerializedName("terms")
  TERMS,

  @SerializedName("checkr_motor_vehicle_report")
  MOTOR_VEHICLE_REPORT,

  @SerializedName("identity_card")
  IDENTITY_CARD,

  @SerializedName("payment_method")
  PAYMENT_METHOD,

  @SerializedName("onfido_documents")
  ONFIDO_DOCUMENTS,

  @SerializedName("xendit_payment_method")
  XENDIT_PAYMENT_METHOD
}
