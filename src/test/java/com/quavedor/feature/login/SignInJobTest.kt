package com.quavedor.feature.login

import android.os.Looper
import app.ui.binding.ForgotPasswordBinding
import app.ui.binding.LoginBinding
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.login.fragment.ResetPasswordFragment
import com.quavedor.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/**
 * Sign in on the login screen as the app injects it, against the backend stand-in: the session
 * holds the account's token and the map screen opens; a wrong password keeps the screen, with the
 * credentials error; the password reset from the login screen sends the mail for a known address only.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest : StartedAppTest() {
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    private fun signIn(email: String, password: String): LoginBinding {
        shadowOf(Looper.getMainLooper()).idle()
        val login = LoginBinding.bind(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())
        login.emailEditText.setText(email)
        login.passwordEditText.setText(password)
        login.loginButton.performClick()
        return login
    }

    @Test
    fun signInStoresTheAccountsSessionAndOpensTheMap() {
        backend.state.addAccount("rider@example.com", "secret-pass")
        signIn("rider@example.com", "secret-pass")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                assertEquals(MainActivity::class.java.name, next.component?.className)
                assertTrue(app.coreComponent.sessionState.isSessionActive())
                return
            }
            Thread.sleep(25)
        }
        error("no screen opened after signing in; requests: ${backend.state.requests}")
    }

    @Test
    fun aWrongPasswordStaysOnTheLoginScreenWithTheCredentialsError() {
        backend.state.addAccount("other@example.com", "secret-pass")
        val login = signIn("other@example.com", "wrong-pass")

        val expected = activity.getString(R.string.login__error__wrong_credentials__title)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (login.passwordTextInputLayout.error == expected) {
                assertNull(shadowOf(activity).nextStartedActivity)
                return
            }
            Thread.sleep(25)
        }
        error("no credentials error shown; requests: ${backend.state.requests}")
    }

    @Test
    fun passwordResetSendsTheMailForAKnownAddressOnly() {
        val account = backend.state.addAccount("forgetful@example.com", "secret-pass")
        shadowOf(Looper.getMainLooper()).idle()
        LoginBinding.bind(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()).forgotPasswordText.performClick()
        val screen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ResetPasswordFragment }
        val reset = ForgotPasswordBinding.bind(waitFor { screen.view })
        fun error(kind: Int) = activity.getString(R.string.validation_error___format,
            activity.getString(R.string.attributes__user__email), activity.getString(kind))

        reset.emailEditText.setText("not-an-address")
        reset.resetButton.performClick()
        waitFor { reset.emailTextInputLayout.error?.takeIf { it == error(R.string.validation_error__invalid) } }
        reset.emailEditText.setText("nobody@example.com")
        reset.resetButton.performClick()
        waitFor { reset.emailTextInputLayout.error?.takeIf { it == error(R.string.validation_error__not_found) } }
        assertEquals(1, backend.state.requests.count { "password_reset" in it })

        reset.emailEditText.setText("forgetful@example.com")
        reset.resetButton.performClick()
        waitFor { screen.childFragmentManager.findFragmentByTag("reset_password_success") }
        assertEquals(1, account.passwordResets.size)
    }
}
