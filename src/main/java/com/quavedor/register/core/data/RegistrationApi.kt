/*
 * Retrofit interface for the registration endpoints: creating a process returns the process with
 * its token, and later calls identify that process through the EF-Registration-Token header.
 */
package com.quavedor.register.core.data

import com.quavedor.register.core.data.model.RegistrationCreateBody
import com.quavedor.register.core.data.model.RegistrationProcess
import com.quavedor.register.core.data.model.RegistrationStep
import com.quavedor.session.UserToken
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface RegistrationApi {

  @POST("v1/registration")
  fun createRegistration(@Body registrationCreateBody: RegistrationCreateBody): Single<RegistrationProcess>

  @GET("v1/registration")
  fun getRegistration(@Header("EF-Registration-Token") token: String): Single<RegistrationProcess>

  /**
   * Update returns no body, so callers record the step locally only once the Completable finishes.
   */
  @PUT("v1/registration")
  fun updateRegistration(@Header("EF-Registration-Token") token: String, @Body registrationStepData: RegistrationStep): Completable

  /**
   * Finalizing exchanges the registration token for a user token.
   */
  @POST("v1/registration/finalize")
  fun finalizeRegistration(@Header("EF-Registration-Token") token: String): Single<UserToken>
}
