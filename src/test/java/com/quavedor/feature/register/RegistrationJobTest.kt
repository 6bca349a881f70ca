package com.quavedor.feature.register

import android.os.Looper
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.ui.binding.PhoneNumberEntryBinding
import app.ui.binding.PhoneVerificationBinding
import com.quavedor.feature.register.emailpassword.EmailPasswordFragment
import com.quavedor.feature.register.phonenumber.phoneconfirmation.PhoneConfirmationFragment
import com.quavedor.feature.register.phonenumberentry.RegisterPhoneNumberFragment
import com.quavedor.feature.register.welcome.WelcomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R
import standin.backend.Backend

/**
 * The sign-up steps from the register screen as the app injects it: welcome (terms accepted), phone
 * number, the SMS code, then the credentials step, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            backend.stop()
        }
    }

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

    @Test
    fun signUpStepsFollowTheRegistrationFromWelcomeToCredentials() {
        val welcome = awaitStep<WelcomeFragment>().requireView()
        welcome.findViewById<CompoundButton>(R.id.acceptTermsSwitch).isChecked = true
        welcome.findViewById<android.view.View>(R.id.nextButton).performClick()

        val phone = PhoneNumberEntryBinding.bind(awaitStep<RegisterPhoneNumberFragment>().requireView())
        assertEquals(1, backend.state.registrations.size)
        phone.phoneNumberEditText.setText("15123456789")
        phone.nextStepFabPhoneNumber.fabProgressCircle.performClick()

        val confirmation = PhoneVerificationBinding.bind(awaitStep<PhoneConfirmationFragment>().requireView())
        val code = backend.state.phoneCodes.values.single()
        confirmation.sixDigitsEditText.setCode(code)
        confirmation.nextStepFabPhoneConfirmation.fabProgressCircle.performClick()

        awaitStep<EmailPasswordFragment>()
        assertEquals(listOf("phone"), backend.state.registrations.values.single().completed.toList())
    }
}
