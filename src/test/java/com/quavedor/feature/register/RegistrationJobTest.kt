package com.quavedor.feature.register

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.ui.binding.PhoneNumberEntryBinding
import app.ui.binding.PhoneVerificationBinding
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.documentupload.service.DocumentsUploadService
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment
import com.quavedor.feature.register.welcome.WelcomeFragment
import com.quavedor.register.core.data.IdentificationDocumentType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import space.electra.R

/**
 * The sign-up steps from the register screen as the app injects it: welcome (terms accepted), phone
 * number, the SMS code, then the credentials step; and the ID document upload of a registration
 * through the app's upload service (S3, then the registration step), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobTest : StartedAppTest() {
    private val activity by lazy { Robolectric.buildActivity(RegisterActivity::class.java).setup().get() }

    private inline fun <reified F : Fragment> awaitStep(): F {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (shown is F && shown.view != null) return shown
            Thread.sleep(25)
        }
        error("step ${F::class.simpleName} not shown")
    }

    private fun startRegistration(): PhoneNumberEntryBinding {
        val welcome = awaitStep<WelcomeFragment>().requireView()
        welcome.findViewById<CompoundButton>(R.id.acceptTermsSwitch).isChecked = true
        welcome.findViewById<android.view.View>(R.id.nextButton).performClick()
        return PhoneNumberEntryBinding.bind(awaitStep<RegisterPhoneNumberFragment>().requireView())
    }

    @Test
    fun signUpStepsFollowTheRegistrationFromWelcomeToCredentials() {
        val registrations = backend.state.registrations.size
        val phone = startRegistration()
        assertEquals(registrations + 1, backend.state.registrations.size)
        phone.phoneNumberEditText.setText("15123456789")
        phone.nextStepFabPhoneNumber.fabProgressCircle.performClick()

        val confirmation = PhoneVerificationBinding.bind(awaitStep<PhoneConfirmationFragment>().requireView())
        val code = backend.state.phoneCodes.values.single()
        confirmation.sixDigitsEditText.setCode(code)
        confirmation.nextStepFabPhoneConfirmation.fabProgressCircle.performClick()

        awaitStep<EmailPasswordFragment>()
        assertTrue(backend.state.registrations.values.any { it.completed.toList() == listOf("phone") })
    }

    @Test
    fun documentUploadSendsBothSidesAndCompletesTheDocumentStep() {
        startRegistration()
        val photos = listOf("front", "back").map { side ->
            File(activity.cacheDir, "$side.jpg").apply {
                outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        val intent = Intent(activity, DocumentsUploadService::class.java)
            .putExtra("key:raw_json", arrayOf("{}"))
            .putExtra("key:front_uri", Uri.fromFile(photos[0]))
            .putExtra("key:back_uri", Uri.fromFile(photos[1]))
            .putExtra("key:id_doc_key", IdentificationDocumentType.DRIVER_LICENSE.ordinal)
        Robolectric.buildService(DocumentsUploadService::class.java, intent).create().startCommand(0, 1)

        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backend.state.registrations.values.any { it.completed.size > 0 && "phone" !in it.completed }) {
                assertEquals(2, backend.state.s3Objects.size)
                return
            }
            Thread.sleep(25)
        }
        error("document step not completed; requests: ${backend.state.requests}")
    }
}
