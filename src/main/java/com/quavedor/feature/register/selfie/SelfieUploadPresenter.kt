/*
 * Starts the selfie upload through the service connector, marks the selfie step for retake in the
 * local registration repository, and ends the step by returning the dismissed state.
 */
package com.quavedor.feature.register.selfie

import android.net.Uri
import app.verification.VerificationStep
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector
import com.quavedor.register.core.data.RegistrationLocalRepository

/**
 * Implementation of any necessary upload of photos and navigation.
 */
class SelfieUploadPresenter(
    private val photoUploadServiceInteractor: DocumentUploadServiceConnector,
    private val registrationLocalRepository: RegistrationLocalRepository
) : SelfieUploadPresenter2() {

    override fun submitSelfie(selfieUri: Uri) {
        photoUploadServiceInteractor.startSelfieUpload(selfieUri)
        registrationLocalRepository.markStepForRetake(VerificationStep.SELFIE)
    }

    /**
     * Ignores the given state; DismissedState makes the fragment call onRegistrationFinished on
     * its host.
     */
    override fun startUpload(state: SelfieViewState.State): SelfieViewState {
        return SelfieViewState.DismissedState
    }

}
