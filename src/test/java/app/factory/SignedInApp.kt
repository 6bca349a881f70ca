package app.factory

import android.os.Looper
import com.quavedor.application.App
import com.quavedor.session.UserToken
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.threeten.bp.ZonedDateTime
import standin.backend.Backend
import standin.backend.State

/** Signs [account] into the started App and loads its profile, as the main screen does when the rider arrives there. */
fun signIntoApp(backend: Backend, account: State.Account): App {
    val app = RuntimeEnvironment.getApplication() as App
    val issued = backend.state.issueToken(account)
    app.coreComponent.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
        issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
    app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
    return app
}

/** Runs the main looper until [value] gives something (the app fetches its configuration once per 10 s window). */
fun <T : Any> awaitOnMain(value: () -> T?): T {
    repeat(300) {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(50)
    }
    error("timed out")
}
