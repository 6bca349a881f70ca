/*
 * Maps the verification steps to a flag for every IdentityCheckItem, true when its matching step
 * is present; for example, [SELFIE] gives SELFIE=true and every other item false.
 */
package com.quavedor.feature.settings

import app.verification.VerificationStep

fun List<VerificationStep>.supportedLegalDocumentsScreens(): Map<IdentityCheckItem, Boolean> {
  return IdentityCheckItem.values().associate { doc ->
    val supportsType: Boolean = when (doc) {
      IdentityCheckItem.ID -> this.contains(VerificationStep.IDENTITY_CARD)
      IdentityCheckItem.DRIVER_LICENSE -> this.contains(VerificationStep.DRIVER_LICENSE)
      IdentityCheckItem.SELFIE -> this.contains(VerificationStep.SELFIE)
      IdentityCheckItem.ONFIDO -> this.contains(VerificationStep.ONFIDO_DOCUMENTS)
    }

    doc to supportsType
  }
}
