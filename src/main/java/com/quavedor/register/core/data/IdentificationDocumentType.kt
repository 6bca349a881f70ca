/*
 * Lists the accepted kinds of identity document and maps each one to the verification step that
 * collects it.
 */
package com.quavedor.register.core.data

import app.verification.VerificationStep

enum class IdentificationDocumentType {
    DRIVER_LICENSE,
    ID_CARD;

    fun getMatchingRegistrationStep(): VerificationStep {
        // The when is exhaustive, so a new constant fails to compile until it is given a step.
        return when (this) {
            DRIVER_LICENSE -> VerificationStep.DRIVER_LICENSE
            ID_CARD -> VerificationStep.IDENTITY_CARD
        }
    }
}
