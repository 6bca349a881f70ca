/*
 * Turns each VerificationStep into the Fragment for that registration step, logging a "step
 * started" analytics event first. Most fragments are built directly. Both payment steps come from
 * the injected factory map. The Onfido step is handed to OnfidoStepGuard and yields no fragment.
 */
package com.quavedor.feature.register

import androidx.fragment.app.Fragment
import analytics.tracking.Analytics
import app.verification.VerificationStep
import com.quavedor.feature.documentupload.DocumentUploadType.INITIAL_UPLOAD
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment
import com.quavedor.feature.register.selfie.SelfieFragment
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment
import com.quavedor.feature.register.profile.RegisterProfileFragment
import com.quavedor.feature.register.terms.TermsFragment
import com.quavedor.register.core.data.IdentificationDocumentType
import upload.steps.OnfidoStepGuard
import upload.steps.UploadActionType.REGISTER

class RegistrationStepFactory(
        private val factories: @JvmSuppressWildcards Map<VerificationStep, () -> Fragment>,
        private val analytics: Analytics
) {

    /**
     * The when has no else branch, so each new VerificationStep value needs its own branch here
     * before this compiles.
     */
    fun createFragment(registrationStepEnum: VerificationStep): Fragment {
        // Each branch logs its event before building the fragment, so the event is recorded even
        // when creation then throws.
        return when (registrationStepEnum) {
            VerificationStep.PHONE -> {
                analytics.trackEventWithData("registration_step_started_phone")
                RegisterPhoneNumberFragment.newInstance()
            }

            VerificationStep.CREDENTIALS -> {
                analytics.trackEventWithData("registration_step_started_account")
                EmailPasswordFragment.newInstance()
            }

            VerificationStep.PROFILE -> {
                analytics.trackEventWithData("registration_step_started_profile")
                RegisterProfileFragment.create()
            }

            VerificationStep.DRIVER_LICENSE -> {
                analytics.trackEventWithData("registration_step_started_dl")
                // Driver licence and identity card share one document fragment that differs only
                // in document type, and both use INITIAL_UPLOAD.
                IdentificationDocumentFragment.newInstance(
                        IdentificationDocumentType.DRIVER_LICENSE, INITIAL_UPLOAD)
            }

            VerificationStep.IDENTITY_CARD -> {
                analytics.trackEventWithData("registration_step_started_id_card")
                IdentificationDocumentFragment.newInstance(
                        IdentificationDocumentType.ID_CARD, INITIAL_UPLOAD)
            }

            VerificationStep.PAYMENT_METHOD -> {
                analytics.trackEventWithData("registration_step_started_credit_card")
                // If the map has no entry for this step, error() throws IllegalStateException
                // instead of returning a fragment.
                factories[registrationStepEnum]?.invoke() ?: error("Registration step not found")
            }

            VerificationStep.SELFIE -> {
                analytics.trackEventWithData("registration_step_started_selfie")
                SelfieFragment.newInstance(INITIAL_UPLOAD)
            }

            VerificationStep.TERMS -> {
                analytics.trackEventWithData("registration_step_started_terms")
                TermsFragment.create()
            }

            VerificationStep.MOTOR_VEHICLE_REPORT -> {
                analytics.trackEventWithData("registration_step_started_mem_agmt")
                MotorVehicleReportFragment.newInstance()
            }

            VerificationStep.ONFIDO_DOCUMENTS -> {
                analytics.trackEventWithData("registration_step_started_onfido")
                // This branch never yields a fragment: rejectStep runs first, and if it returns,
                // the branch ends by throwing NullPointerException.
                OnfidoStepGuard.rejectStep(REGISTER)
                // Could never return here
                // necessary for kotlin compiler
                throw NullPointerException()
            }

            VerificationStep.XENDIT_PAYMENT_METHOD -> {
                analytics.trackEventWithData("registration_step_started_xendit_payment_method")
                factories[registrationStepEnum]?.invoke() ?: error("Registration step not found")
            }
        }
    }

}
