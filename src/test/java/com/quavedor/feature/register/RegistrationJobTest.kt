/*
 * Runs RegisterActivity's registration flow under Robolectric against the in-process backend, with
 * each test covering one step or a short run of steps. All helpers work on one lazily built
 * activity. startRegistration sets the backend's step list, gets past the welcome step and returns
 * the Registration record that step creates. awaitStep polls until the fragment container holds a
 * fragment of the requested type that has a view. Tests fill a step through its view binding, tap
 * its next button, then assert on the next fragment and on the backend record's completed steps,
 * data and accountId. Uploads run only when runStartedUploads starts the queued
 * DocumentsUploadService intents.
 */
package com.quavedor.feature.register

import android.app.Service
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.injection.activity.CreditCardRegisterFragment
import app.ui.binding.AddressFormBinding
import app.ui.binding.AgreementsBinding
import app.ui.binding.BirthDateBinding
import app.ui.binding.DocumentUploadBinding
import app.ui.binding.EmailRegisterBinding
import app.ui.binding.NameFieldsBinding
import app.ui.binding.PhoneNumberEntryBinding
import app.ui.binding.PhoneVerificationBinding
import app.ui.binding.RegistrationSuccessBinding
import app.ui.binding.SelfieBinding
import app.ui.binding.SignatureAgreementsBinding
import app.ui.payment.layout.binding.AdditionalInfoBinding
import com.quavedor.application.StartedAppTest
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.feature.documentupload.service.DocumentsUploadService
import com.quavedor.feature.dynamiclink.RedeemPromoCodeFromLinkActivity
import com.quavedor.feature.documentupload.takePhoto
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment
import com.quavedor.feature.register.finalize.PromoConfirmationFragment
import com.quavedor.feature.register.motorvehiclereport.MotorVehicleReportFragment
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment
import com.quavedor.feature.register.profile.RegisterProfileFragment
import com.quavedor.feature.register.selfie.SelfieFragment
import com.quavedor.feature.register.terms.TermsFragment
import com.quavedor.feature.register.welcome.TermsNotAcceptedDialog
import com.quavedor.feature.register.welcome.WelcomeFragment
import com.quavedor.offer.flexibleoffer.coupon.CouponFragment
import com.quavedor.register.core.data.IdentificationDocumentType
import com.stripe.android.StandInBilling
import com.stripe.android.view.CardMultilineWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import space.electra.R
import standin.backend.State

/**
 * The registration as the app injects it, against the backend stand-in: each test lets the
 * backend list the steps it covers (wire names), accepts the welcome step and takes those steps on
 * the register screen; photos come back from the camera request as the camera app would write them,
 * and the upload service runs the uploads the screens start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobTest : StartedAppTest() {
    /**
     * lazy defers building the activity until first use. startRegistration fills the backend's
     * step list before its awaitStep first touches the activity, so the activity starts after the
     * steps are set.
     */
    private val activity by lazy { Robolectric.buildActivity(RegisterActivity::class.java).setup().get() }

    /**
     * The register screen shows one step at a time in fragmentContainer, so the fragment found
     * there is the current step.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * reified lets the cast check the step type at run time. Requiring a view means the fragment
     * has created it, so callers can use requireView without it throwing.
     */
    private inline fun <reified F : Fragment> awaitStep(): F = waitFor { (shown() as? F)?.takeIf { it.view != null } }

    /** The backend lists [steps] for the registration the welcome step creates; returns that registration. */
    private fun startRegistration(vararg steps: String): State.Registration {
        // clear comes before addAll so that steps from an earlier call cannot remain in the list.
        backend.state.registrationSteps.run { clear(); addAll(steps) }
        // toSet copies the current keys, so later registrations do not change the snapshot; the
        // new registration is the single key missing from it.
        val known = backend.state.registrations.keys.toSet()
        val welcome = awaitStep<WelcomeFragment>().requireView()
        welcome.findViewById<CompoundButton>(R.id.acceptTermsSwitch).isChecked = true
        welcome.findViewById<View>(R.id.nextButton).performClick()
        // The welcome step creates the registration asynchronously, so this waits until a key
        // outside the snapshot appears and returns its record.
        return waitFor { backend.state.registrations.entries.firstOrNull { it.key !in known }?.value }
    }

    private fun switchAllOn(list: ViewGroup) {
        // The main looper runs first so the list has laid out and bound its rows before their
        // switches are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the view tree depth first and checks every CompoundButton at any level. Leaf views
        // that are not switches return Unit and are left alone.
        fun on(view: View): Unit = if (view is CompoundButton) view.isChecked = true else (view as? ViewGroup)?.children?.forEach(::on) ?: Unit
        on(list)
    }

    /**
     * Passes this test's activity to the shared takePhoto helper. width and height set the photo's
     * shape, which uploadedLandscape later reads back.
     */
    private fun takePhoto(source: View, width: Int, height: Int) = takePhoto(activity, source, width, height)

    /** Runs the uploads the screens started in the app's upload service. */
    private fun runStartedUploads() {
        while (true) {
            // Each nextStartedService call takes one queued intent off the list, so the loop ends
            // once every started upload has been handed over.
            val started = shadowOf(app).nextStartedService ?: return
            // Each intent gets its own newly created service instance, and startCommand runs it as
            // a start with flags 0 and start id 1.
            Robolectric.buildService(DocumentsUploadService::class.java, started).create().startCommand(0, 1)
        }
    }

    /** Binds the finalize step's document check to an upload service that has no uploads running. */
    private fun bindIdleUploadService() {
        val uploads = Robolectric.buildService(DocumentsUploadService::class.java).create().get()
        // With this registration, a bindService call for the upload service component returns this
        // idle instance's binder, so the finalize step finds an upload service with nothing
        // running.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DocumentsUploadService::class.java), uploads.onBind(Intent()))
    }

    /** Whether the photo uploaded under [key] is wider than high (uploads are scaled, not turned). */
    private fun uploadedLandscape(key: String): Boolean =
        backend.state.s3Objects.entries.single { it.key.endsWith(key) }.value.let { BitmapFactory.decodeByteArray(it, 0, it.size) }.run { width > height }

    @Test
    fun welcomeStartsNoRegistrationUntilTheTermsAreAccepted() {
        val welcome = awaitStep<WelcomeFragment>()
        // The count is taken before the tap so the assertion can show that no registration was
        // created.
        val registrations = backend.state.registrations.size
        welcome.requireView().findViewById<View>(R.id.nextButton).performClick()

        // The terms dialog is a child of the welcome fragment, which is why its child fragment
        // manager is searched.
        waitFor { welcome.childFragmentManager.findFragmentByTag(TermsNotAcceptedDialog.getTag()) }
        assertEquals(registrations, backend.state.registrations.size)
    }

    @Test
    fun signUpStepsFollowTheRegistrationFromWelcomeToCredentials() {
        val registration = startRegistration("phone", "credentials")
        val phone = PhoneNumberEntryBinding.bind(awaitStep<RegisterPhoneNumberFragment>().requireView())
        // Entering the number and tapping next sends it; the backend then issues the code that
        // phoneCodes holds.
        phone.phoneNumberEditText.setText("15123456789")
        phone.nextStepFabPhoneNumber.fabProgressCircle.performClick()

        val confirmation = PhoneVerificationBinding.bind(awaitStep<PhoneConfirmationFragment>().requireView())
        // A full code that is changed within half a second is not confirmed on its own.
        confirmation.sixDigitsEditText.setCode(backend.state.phoneCodes.values.single())
        // Clearing the sixth digit straight after the full code was entered is the change the
        // comment above describes.
        confirmation.sixDigitsEditText.findViewById<EditText>(R.id.digit6EditText).setText("")
        // Thirty rounds of looper work with 50 ms sleeps last about one and a half seconds, long
        // enough for any delayed confirmation to have run.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(registration.completed.isEmpty())
        // Codes run from 100000, so this one is wrong: the step stays, with the code's error.
        confirmation.sixDigitsEditText.setCode("000000")
        confirmation.nextStepFabPhoneConfirmation.fabProgressCircle.performClick()
        // The error shows inside the code view, so the wait ends once its errorText becomes
        // visible.
        val error = waitFor { confirmation.sixDigitsEditText.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(error.text.isNotBlank())
        // single() holds only while the backend has issued exactly one code, which makes this the
        // correct code for the registration.
        confirmation.sixDigitsEditText.setCode(backend.state.phoneCodes.values.single())
        confirmation.nextStepFabPhoneConfirmation.fabProgressCircle.performClick()

        awaitStep<EmailPasswordFragment>()
        // Only the phone step is done; reaching the credentials screen completes nothing more.
        assertEquals(listOf("phone"), registration.completed.toList())
    }

    @Test
    fun aTakenEmailOrATooShortPasswordKeepsTheCredentialsStepWithTheFieldsError() {
        // An existing account with this email makes it taken when the form sends it.
        backend.state.addAccount("taken@example.com", "secret-pass")
        startRegistration("credentials", "terms")
        val form = EmailRegisterBinding.bind(awaitStep<EmailPasswordFragment>().requireView())
        form.emailEditText.setText("taken@example.com")
        form.passwordEditText.setText("secret-pass")
        form.nextStepFabEmailPassword.fabProgressCircle.performClick()

        // The email error is set asynchronously after the backend replies, so this waits until it
        // is non-null.
        waitFor { form.emailTextInputLayout.error }
        form.emailEditText.setText("short.password@example.com")
        form.passwordEditText.setText("short")
        form.nextStepFabEmailPassword.fabProgressCircle.performClick()
        // The password has five characters, and the exact message the field must show is checked.
        assertEquals("Password: must be at least 8 characters", waitFor { form.passwordTextInputLayout.error }.toString())
        // Neither failure moves the flow forward: the credentials step stays on screen.
        assertTrue(shown() is EmailPasswordFragment)
    }

    @Test
    fun profileStepSendsTheFormAndGoesOn() {
        val registration = startRegistration("profile", "terms")
        val form = awaitStep<RegisterProfileFragment>().requireView()
        NameFieldsBinding.bind(form).run { firstNameEditText.setText("Ada"); lastNameEditText.setText("Lovelace") }
        AddressFormBinding.bind(form).run {
            streetAddressEditText.setText("Main St 1"); postcodeEditText.setText("10115"); cityEditText.setText("Berlin")
            countryPicker.setCountryForNameCode("DE")
        }
        // The main looper runs before the birth date is set and the form is sent, so work posted
        // while the address fields were filled is done first.
        shadowOf(Looper.getMainLooper()).idle()
        BirthDateBinding.bind(form).run {
            birthDateTextInputLayout.birthDate = LocalDate.of(1990, 12, 10)
            nextStepFabRegisterProfile.fabProgressCircle.performClick()
        }

        awaitStep<TermsFragment>()
        val profile = registration.data.getAsJsonObject("profile")
        // The backend keeps the form under the step's wire name "profile", and three of its fields
        // are checked against what was typed.
        assertEquals(listOf("Ada", "Berlin", "DE"), listOf("first_name", "address_city", "address_country_code").map { profile[it].asString })
    }

    @Test
    fun identityDocumentAndSelfieStepsUploadTheirPhotosAndGoOn() {
        val registration = startRegistration("driver_license", "selfie", "terms")
        val documentStep = awaitStep<IdentificationDocumentFragment>()
        val document = DocumentUploadBinding.bind(documentStep.requireView())
        // A 64 by 40 front photo is landscape; the 40 by 64 back and the 48 by 60 selfie are
        // portrait, which is what the shape checks below depend on.
        takePhoto(document.frontImageLayout, 64, 40)
        // Without the back the step asks for both sides and starts no upload.
        document.nextStepFabDocumentUpload.fabProgressCircle.performClick()
        waitFor { documentStep.childFragmentManager.findFragmentByTag(SimpleErrorDialogFragment.fragmentTag) }
        // No service intent is queued, so the failed attempt started no upload.
        assertEquals(null, shadowOf(app).peekNextStartedService())
        takePhoto(document.backImageLayout, 40, 64)
        document.nextStepFabDocumentUpload.fabProgressCircle.performClick()

        val selfie = SelfieBinding.bind(awaitStep<SelfieFragment>().requireView())
        takePhoto(selfie.imageTextContainer, 48, 60)
        selfie.nextStepFabSelfie.fabProgressCircle.performClick()

        awaitStep<TermsFragment>()
        // The flow reaches the terms step before any upload has run, so moving between steps does
        // not wait for uploads; the queued uploads run only now.
        runStartedUploads()
        // Waits until both steps' data exist and returns the driver_license object, which holds
        // the two object keys.
        val sent = waitFor { registration.data.getAsJsonObject("selfie")?.let { registration.data.getAsJsonObject("driver_license") } }
        // true then false matches the landscape front and the portrait back taken above.
        assertEquals(listOf(true, false), listOf("front_s3_object_key", "back_s3_object_key").map { uploadedLandscape(sent[it].asString) })
        assertFalse(uploadedLandscape(registration.data.getAsJsonObject("selfie")["s3_object_key"].asString))
    }

    @Test
    fun theUploadServiceKeepsRunningWhenRecreatedWithNoIntentOrWhenADocumentStartsAgain() {
        // The system recreates the sticky service after its process was killed, with no intent.
        val service: Service = Robolectric.buildService(DocumentsUploadService::class.java).create().get()
        // A null intent is what a restarted sticky service receives, and the service must accept
        // it and stay START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1))

        // Starting a document again replaces its running upload, which must not stop the service.
        val photo = Uri.parse("content://photos/front")
        // Queues a start intent for a driver-licence upload through the service's own starter,
        // which is then read back from the started-service list.
        DocumentsUploadService.startDocumentUpload(IdentificationDocumentType.DRIVER_LICENSE, arrayOf("{}"), photo, photo, app)
        val start = shadowOf(app).nextStartedService
        // The same intent is delivered twice with start ids 2 and 3, so the second start replaces
        // the upload the first began.
        service.onStartCommand(start, 0, 2)
        service.onStartCommand(start, 0, 3)
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun termsStepIsSentOnlyWithEverySwitchOn() {
        val registration = startRegistration("terms", "checkr_motor_vehicle_report")
        val step = awaitStep<TermsFragment>()
        val terms = AgreementsBinding.bind(step.requireView())
        // With every switch off the tap shows an error dialog and the step is not sent.
        terms.nextStepFabRegisterTerms.fabProgressCircle.performClick()
        waitFor { step.childFragmentManager.findFragmentByTag(SimpleErrorDialogFragment.fragmentTag) }
        assertFalse("terms" in registration.completed)

        // Every agreement switch is turned on before the second tap, which lets the step be sent.
        switchAllOn(terms.agreementsRecyclerView)
        terms.nextStepFabRegisterTerms.fabProgressCircle.performClick()
        awaitStep<MotorVehicleReportFragment>()
        // The backend records "terms" as completed only after the switches were on.
        assertTrue("terms" in registration.completed)
    }

    @Test
    fun reopeningTheRegisterScreenGoesOnWithTheStoredRegistration() {
        startRegistration("terms", "checkr_motor_vehicle_report")
        val terms = AgreementsBinding.bind(awaitStep<TermsFragment>().requireView())
        switchAllOn(terms.agreementsRecyclerView)
        terms.nextStepFabRegisterTerms.fabProgressCircle.performClick()
        awaitStep<MotorVehicleReportFragment>()

        // A second activity, built after the terms step was sent, must open at the motor vehicle
        // report step instead of the welcome step.
        val reopened = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        waitFor { reopened.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MotorVehicleReportFragment }
    }

    @Test
    fun motorVehicleReportStepSendsTheSignature() {
        val registration = startRegistration("checkr_motor_vehicle_report", "terms")
        val report = SignatureAgreementsBinding.bind(awaitStep<MotorVehicleReportFragment>().requireView())
        switchAllOn(report.agreementsRecyclerView)
        report.signatureEditText.setText("Ada Lovelace")
        report.nextStepFabVehicleReport.fabProgressCircle.performClick()

        awaitStep<TermsFragment>()
        // The typed signature is stored in the backend record under the step's wire name.
        assertEquals("Ada Lovelace", registration.data.getAsJsonObject("checkr_motor_vehicle_report")["signature"].asString)
    }

    @Test
    fun cardStepIsDoneOnlyOnceTheCardSetupIsPaid() {
        val registration = startRegistration("payment_method", "terms")
        val step = awaitStep<CreditCardRegisterFragment>()
        val card = AdditionalInfoBinding.bind(step.requireView())
        card.cardInputWidget.cardholderName = "Ada Lovelace"
        // Searches depth first for the CardMultilineWidget inside the card input and returns the
        // first one found, or null if there is none.
        fun find(view: View): CardMultilineWidget? = view as? CardMultilineWidget ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
        find(card.cardInputWidget)!!.run { setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123") }
        // finally resets StandInBilling even when an assertion fails, so the paid flag set below
        // does not outlast this test.
        try {
            card.nextStepFabStripePayments.fabProgressCircle.performClick()
            // Waits until exactly one payment-method intent request has reached the backend.
            waitFor { backend.state.requests.count { it.endsWith("/payment_method/intent") }.takeIf { it == 1 } }
            // About half a second of looper work gives the unpaid result time to arrive before the
            // check that the step is not complete.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            assertFalse("payment_method" in registration.completed)

            StandInBilling.markAllPaid()
            // After markAllPaid the same tap finishes the card setup, and the flow moves on to the
            // terms step.
            card.nextStepFabStripePayments.fabProgressCircle.performClick()
            awaitStep<TermsFragment>()
            assertTrue("payment_method" in registration.completed)
        } finally {
            StandInBilling.reset()
        }
    }

    @Test
    fun finalizeSignsInAndOpensTheStoredPromoCode() {
        // A promo link opened while signed out keeps its code for the registration.
        Robolectric.buildActivity(RedeemPromoCodeFromLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("space.electra://redeem?code=WELCOME")).setPackage(app.packageName)).setup()
        // The finalize step checks the upload service, so the idle service is bound before the
        // flow gets there.
        bindIdleUploadService()
        val registration = startRegistration("credentials", "terms")
        EmailRegisterBinding.bind(awaitStep<EmailPasswordFragment>().requireView()).run {
            emailEditText.setText("new.rider@example.com"); passwordEditText.setText("secret-pass")
            nextStepFabEmailPassword.fabProgressCircle.performClick()
        }
        val terms = AgreementsBinding.bind(awaitStep<TermsFragment>().requireView())
        switchAllOn(terms.agreementsRecyclerView)
        terms.nextStepFabRegisterTerms.fabProgressCircle.performClick()

        val confirmation = awaitStep<PromoConfirmationFragment>()
        // Finalizing signs the rider in. The stored user token's owner must be the account the
        // backend created for this registration.
        assertTrue(app.coreComponent.sessionState.isSessionActive())
        assertEquals(registration.accountId, app.coreComponent.tokenRepository.getUserToken()?.ownerId)
        // The success screen's OK button opens the promo code kept from the link, which the coupon
        // screen shows.
        RegistrationSuccessBinding.bind(confirmation.requireView()).okButton.performClick()
        awaitStep<CouponFragment>()
    }

    @Test
    fun finalizeSendsTheRiderBackToAStepTheBackendLacks() {
        bindIdleUploadService()
        // selfie is the only step listed, so sending it leads straight to finalize.
        val registration = startRegistration("selfie")
        val first = awaitStep<SelfieFragment>()
        val selfie = SelfieBinding.bind(first.requireView())
        takePhoto(selfie.imageTextContainer, 48, 60)
        // The selfie upload the step starts never runs, so the backend still lacks the step.
        selfie.nextStepFabSelfie.fabProgressCircle.performClick()

        // The wait needs a new SelfieFragment instance with a view, not the first one, which shows
        // the rider was sent back to the step.
        waitFor { shown()?.takeIf { it is SelfieFragment && it !== first && it.view != null } }
        assertTrue(backend.state.requests.any { it.endsWith("/registration/finalize") })
        // accountId stays null because finalizing did not create an account.
        assertEquals(null, registration.accountId)
    }

    @Test
    fun leavingDropsTheRegistrationAndStopsItsUploads() {
        startRegistration("phone")
        awaitStep<RegisterPhoneNumberFragment>()
        // A back press during registration asks for confirmation instead of leaving at once.
        activity.onBackPressed()
        // The dialog fragment is found by its class name tag and must already have its AlertDialog
        // before the button can be tapped.
        val dialog = waitFor {
            (activity.supportFragmentManager.findFragmentByTag(RegistrationLeaveConfirmationWarningDialog::class.java.name) as? DialogFragment)?.dialog as? AlertDialog
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        // Leaving clears the "registration_prefs" preferences, so nothing of the registration
        // remains stored.
        assertTrue(app.getSharedPreferences("registration_prefs", 0).all.isEmpty())
        // Leaving starts the upload service again with the boolean extra key:upload_type set to
        // true; the test takes that request as the one that stops the uploads.
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("key:upload_type", false))
    }
}
