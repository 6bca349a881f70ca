package com.quavedor.application

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.quavedor.session.UserToken
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.threeten.bp.ZonedDateTime
import standin.backend.Backend
import standin.backend.State

/**
 * Base of the tests that run a job from the app's start: the backend stand-in runs on a free localhost
 * port, and Robolectric creates the App against it (App reads the system property app.baseUrl).
 */
abstract class StartedAppTest {
    companion object {
        lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
            System.setProperty("app.directionsUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            System.clearProperty("app.directionsUrl")
            backend.stop()
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** A device creates the manifest's content providers as the app's process starts; Robolectric leaves that to the host. */
    init {
        // FileProvider keeps the folders it resolved in a static cache; each test's process has its own data folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Robolectric's media player refuses media it has no info for: the app's check-in and check-out sounds get some. */
    @Before
    fun mediaInfo() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    /** Signs the rider in as the login does: the app stores the token the backend issued. */
    fun signIn(account: State.Account = backend.state.addAccount("rider@example.org", "secret123")): State.Account {
        val issued = backend.state.issueToken(account)
        app.coreComponent.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        return account
    }

    /** The texts of [view] and its children that are on screen: shown, and not moved off it (as a hidden bottom sheet is). */
    fun textsOnScreen(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOnScreen(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives a result, up to 30 s (the configuration is fetched once per 10 s window). */
    fun <T : Any> waitFor(value: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; requests: ${backend.state.requests}")
    }
}
