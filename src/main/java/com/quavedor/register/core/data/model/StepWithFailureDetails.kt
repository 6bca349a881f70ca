/*
 * Holds one verification step, which is null by default and can be reassigned.
 */
package com.quavedor.register.core.data.model

import app.verification.VerificationStep

data class StepWithFailureDetails(
    var step: VerificationStep? = null
)
