/*
 * Retrofit endpoints that upload identity documents during registration. The driver license and
 * the identity card share the document body type, while the selfie has its own; each call
 * completes without a result.
 */
package app.register

import com.quavedor.register.core.data.model.RegistrationStep
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface IdentityApi {

  @POST("v1/driver_licenses")
  fun postDriverLicense(@Body body: RegistrationStep.StepBody.DocumentUploadBody): Completable

  @POST("v1/selfies")
  fun postSelfie(@Body body: RegistrationStep.StepBody.SelfieBody): Completable

  @POST("v1/identity_cards")
  fun postIdentityCard(@Body body: RegistrationStep.StepBody.DocumentUploadBody): Completable
}
