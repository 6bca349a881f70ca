/*
 * Callback that receives the current set of registration steps.
 */
package com.quavedor.feature.register

import app.verification.VerificationStep

interface RegistrationStepsListener {
    fun onRegistrationStepsChanged(steps: Set<VerificationStep>)
}
