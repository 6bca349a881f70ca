/*
 * Retrofit endpoint that posts a current-and-new password body and completes without a result.
 */
package app.password.update

import app.password.update.model.PasswordUpdate
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordUpdateApi {

  @POST("v1/password_update")
  fun updatePassword(@Body passwordUpdate: PasswordUpdate): Completable
}
