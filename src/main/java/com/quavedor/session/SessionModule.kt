/*
 * Builds the session dependencies by hand. Token data and profile data are kept in two separate
 * SharedPreferences files, and both are private to the app.
 */
package com.quavedor.session

import android.content.Context
import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import retrofit2.Retrofit

object SessionModule {
    fun provideMainThreadPoster(): MainThreadPoster {
        return HandlerMainThreadPoster()
    }

    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    fun provideRxSharedPreferences(context: Context): RxSharedPreferences {
        // Wraps the preferences so that changes to them can be observed as Rx streams.
        val prefs = context.getSharedPreferences("profile_prefs", Context.MODE_PRIVATE)
        return RxSharedPreferences.create(prefs)
    }

    fun provideTokenPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("token_prefs", Context.MODE_PRIVATE)
    }
}
