package com.quavedor.feature.login

import android.os.Looper
import app.ui.binding.LoginBinding
import com.quavedor.application.App
import com.quavedor.feature.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import space.electra.R
import standin.backend.Backend

/**
 * Sign in on the login screen as the app injects it, against the backend stand-in: the session
 * holds the account's token and the map screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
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

    @Test
    fun signInStoresTheAccountsSessionAndOpensTheMap() {
        backend.state.addAccount("rider@example.com", "secret-pass")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = LoginBinding.bind(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())

        login.emailEditText.setText("rider@example.com")
        login.passwordEditText.setText("secret-pass")
        login.loginButton.performClick()

        val app = RuntimeEnvironment.getApplication() as App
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
}
