/*
 * Retrofit endpoints that register a push token by posting it in the body and remove one by
 * putting the token string in the URL path. Both complete without a result.
 */
package app.pushtoken.api

import app.pushtoken.api.model.FirebaseInstanceToken
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PushTokenApi {

  @POST("v1/push_notification_tokens")
  fun registerPushToken(@Body firebaseInstanceToken: FirebaseInstanceToken): Completable

  @DELETE("v1/push_notification_tokens/{token}")
  fun deletePushToken(@Path("token") firebaseInstanceToken: String): Completable
}
