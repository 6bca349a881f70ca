/*
 * Retrofit declaration of a form-encoded POST to the token endpoint that exchanges username,
 * password and client id for a UserToken, emitted once as a Single.
 */
package app.auth

import com.quavedor.session.UserToken
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @POST("token")
    @FormUrlEncoded
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientUuid: String,
        @Field("grant_type") grantType: String = "password",
        @Field("owner_type") ownerType: String = "users"
    ): Single<UserToken>
}
