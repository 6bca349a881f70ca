package app.auth

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.Backend

class AuthApiTest {
    private val backend = Backend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun loginGivesTheAccountsToken() {
        val account = backend.state.addAccount("rider@example.com", "secret-pass")
        // The naming policy maps a field such as ownerId to owner_id in JSON, and the base URL
        // puts every call under /oauth/.
        val api = Retrofit.Builder()
            .baseUrl(backend.baseUrl + "/oauth/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)

        // blockingGet rethrows any login error, so a refused login fails the test here.
        val token = api.login("rider@example.com", "secret-pass", "client-1").blockingGet()

        assertEquals(account.id, token.ownerId)
        assertFalse(token.isExpired())
        assertEquals(account.id, backend.state.accessTokens.getValue(token.accessToken).accountId)
    }
}
