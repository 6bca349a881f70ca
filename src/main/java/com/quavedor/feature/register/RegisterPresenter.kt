package com.quavedor.feature.register

import analytics.tracking.Analytics
import app.verification.VerificationStep
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector
import com.quavedor.register.core.data.RegistrationLocalRepository
import com.quavedor.register.core.data.RegistrationRepository
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Decides which registration step RegisterActivity shows. The steps and the ones already done
 * are kept by RegistrationLocalRepository; a null step means every step is done and the
 * registration can be finalized.
 */
class RegisterPresenter(
    private val registrationRepository: RegistrationRepository,
    private val analytics: Analytics,
    private val registrationLocalRepository: RegistrationLocalRepository,
    private val documentUploadServiceConnector: DocumentUploadServiceConnector
) {

    /**
     * The step a registration stored on this device goes on with, as the backend now knows it.
     * Completes empty when none is stored or none of its steps is done yet, so the welcome step
     * comes first.
     */
    fun resumedStep(): Maybe<Optional<VerificationStep>> = registrationRepository.getRegistrationProcess()
        .doOnSuccess { registrationLocalRepository.setRegistrationProcess(it) }
        .filter { registrationLocalRepository.isRegistrationFinished() }
        .map { nextStep().toOptional() }

    fun nextStep(): VerificationStep? = registrationLocalRepository.getNextStep()

    /**
     * The given steps count as not done again; returns the first step to take.
     */
    fun retakeSteps(steps: Set<VerificationStep>): VerificationStep? {
        registrationLocalRepository.updateSteps(steps)
        return nextStep()
    }

    /**
     * Leaving drops the stored registration and stops the uploads still running for it.
     */
    fun cancelRegistration(): Completable = registrationLocalRepository.clearRegistration()
        .doOnComplete { documentUploadServiceConnector.stopService() }
}
