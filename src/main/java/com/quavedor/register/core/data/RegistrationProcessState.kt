/*
 * Holds an immutable snapshot of verification progress, built from a RegistrationProcess by
 * FACTORY.create, which starts with no steps being completed. Each marking method returns a copy
 * that moves a step between the completed and completing sets, and each copy works out its own
 * current step.
 */
package com.quavedor.register.core.data

import app.verification.VerificationStep
import com.quavedor.register.core.data.model.RegistrationProcess

data class RegistrationProcessState internal constructor(
    val token: String,
    val steps: List<VerificationStep>,
    val completedSteps: Set<VerificationStep>,
    val completingSteps: Set<VerificationStep>
) {
    companion object FACTORY {
        fun create(registration: RegistrationProcess) = RegistrationProcessState(
            token = registration.token,
            steps = registration.steps,
            completedSteps = registration.completedSteps,
            completingSteps = emptySet()
        )
    }

    // First step that is neither completed nor being completed
    val currentStep = steps.firstOrNull { it !in completedSteps && it !in completingSteps }

    fun markStepCompleted(step: VerificationStep) = copy(
        completedSteps = completedSteps + step,
        completingSteps = completingSteps - step
    )

    fun hasProgress() = completedSteps.isNotEmpty() || completingSteps.isNotEmpty()

    /**
     * Example: with steps [A, B] and completed {A}, retaking A moves it to completing, so
     * currentStep stays B rather than going back to A.
     */
    fun markStepForRetake(step: VerificationStep) = copy(
        completedSteps = completedSteps - step,
        completingSteps = completingSteps + step
    )

    // Removes the given steps from both the completed and the completing steps
    fun withSteps(steps: Collection<VerificationStep>) = copy(
        completedSteps = completedSteps - steps,
        completingSteps = completingSteps - steps
    )
}
