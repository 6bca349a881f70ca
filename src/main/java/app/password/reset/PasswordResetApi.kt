/*
 * Retrofit endpoint that posts a password reset request body and completes without a result.
 */
package app.password.reset

import app.passwordreset.PasswordReset
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordResetApi {
  @POST("v1/password_reset")
  fun resetPassword(@Body email: PasswordReset): Completable
}
