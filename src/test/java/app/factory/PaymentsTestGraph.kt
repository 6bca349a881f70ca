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
