/*
 * Builds the registration feature's dependencies from their inputs: a Gson-backed optional
 * serializer for RegistrationProcessState, an RxSharedPreferences wrapper over a private
 * preferences file, and a Retrofit implementation of RegistrationApi. The functions keep no state
 * of their own.
 */
package app.di.register.provider

import android.content.Context
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.register.core.data.RegistrationApi
import com.quavedor.register.core.data.RegistrationProcessState
import com.google.gson.Gson
import com.f2prateek.rx.preferences2.RxSharedPreferences
import retrofit2.Retrofit

object RegistrationModule {

    fun provideRegistrationAdapter(
        gson: Gson
    ): GsonOptionalSerializer<RegistrationProcessState> = GsonOptionalSerializer(
        RegistrationProcessState::class.java,
        gson
    )

    fun provideRxPreferences(context: Context): RxSharedPreferences {
        // Values saved earlier are found only while this file name stays the same, and
        // MODE_PRIVATE keeps the file to this app.
        val sharedPreferences = context.getSharedPreferences(
            "registration_prefs",
            Context.MODE_PRIVATE
        )

        return RxSharedPreferences.create(sharedPreferences)
    }

    /**
     * Retrofit builds the implementation from RegistrationApi's annotations, so the base URL and
     * converters come from the given Retrofit instance.
     */
    fun provideRegistrationApi(
        retrofit: Retrofit
    ): RegistrationApi = retrofit.create(RegistrationApi::class.java)
}
