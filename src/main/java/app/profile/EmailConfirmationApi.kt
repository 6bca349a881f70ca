/*
 * Declares a Retrofit POST with no body to v1/email_confirmation that reports only completion or
 * failure.
 */
package app.profile

import io.reactivex.Completable
import retrofit2.http.POST

interface EmailConfirmationApi {

    @POST("v1/email_confirmation")
    fun sendEmailConfirmation(): Completable
}
