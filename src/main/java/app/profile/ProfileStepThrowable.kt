package app.profile

/** Carries the validation results of the identification and address data of a profile step. */
data class ProfileStepThrowable(
    val identificationDataValidationResult: IdentificationDataValidationResult = IdentificationDataValidationResult(),
    val addressDataValidationResult: AddressDataValidationResult = AddressDataValidationResult()
) : Throwable()
