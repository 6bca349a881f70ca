package app.factory

import analytics.tracking.Analytics
import app.core.CoreConfig
import app.core.NetworkModule
import app.profile.EmailUpdateApi
import app.profile.EmailUpdateErrorParser
import app.profile.ProfileApi
import app.profile.ProfileRepository
import app.profile.ProfileStepErrorParser
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.quavedor.data.common.gsontypeadapters.ZonedDateTimeTypeAdapter
import org.threeten.bp.ZonedDateTime
import com.quavedor.data.profile.model.UserProfile
import com.stripe.android.StandInBilling
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import standin.backend.Backend
import standin.backend.State
import android.os.Looper
import com.quavedor.application.App
import com.quavedor.session.UserToken
import org.robolectric.Shadows

/** The app's Gson and Retrofit (NetworkModule) against the backend stand-in, signed in as one rider. */
class PaymentsTestGraph {
    val backend: Backend = Backend.start()
    val account = backend.state.addAccount("rider@example.org", "secret123")
    private val token = backend.state.issueToken(account)["access_token"].asString
    val gson: Gson = NetworkModule.provideGson(listOf(TypeAdapters.newFactory(TypeToken.get(ZonedDateTime::class.java), ZonedDateTimeTypeAdapter().nullSafe())))
    val retrofit: Retrofit = NetworkModule.provideRetrofit(
        gson,
        OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build(),
        CoreConfig(backend.baseUrl, "public-token", "app")
    )
    val paymentIntents = PaymentIntentRepository(retrofit.create(PaymentIntentApi::class.java), PaymentApiErrorMapper(), gson)
    val profiles by lazy {
        val app = RuntimeEnvironment.getApplication()
        ProfileRepository(
            retrofit.create(ProfileApi::class.java), ProfileStepErrorParser(gson), retrofit.create(EmailUpdateApi::class.java),
            EmailUpdateErrorParser(gson), Analytics(app, emptyMap(), emptyMap()),
            RxSharedPreferences.create(app.getSharedPreferences("profile", 0)), GsonOptionalSerializer(UserProfile::class.java, gson)
        )
    }

    fun stop() {
        backend.stop()
        StandInBilling.reset()
    }
}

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
