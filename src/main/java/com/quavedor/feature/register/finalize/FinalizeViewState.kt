/*
 * States the finalize screen can render: progress with the upload status of the documents, success
 * with or without a promo code, or an error that can either be retried or lists the verification
 * steps to retake.
 */
package com.quavedor.feature.register.finalize

import app.verification.VerificationStep

sealed class FinalizeViewState {

    data class FinalizingInProgress(
        val documentsSent: DocumentsSentStatus = DocumentsSentStatus.IN_PROGRESS
    ) : FinalizeViewState()
    data class SuccessPromoCodeAvailable(val promoCode: String) : FinalizeViewState()
    object NoPromoCodeState : FinalizeViewState()

    sealed class ErrorState : FinalizeViewState() {

        object GenericErrorState : ErrorState()
        data class NeedsToRetake(
            val stepsToRetake: Set<VerificationStep>
        ) : ErrorState()
    }

    enum class DocumentsSentStatus {
        IN_PROGRESS,
        DONE
    }
}
