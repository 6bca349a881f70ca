/*
 * Declares the refresh call as a form-encoded POST to the "token" path, relative to the Retrofit
 * base URL; grant_type defaults to "refresh_token".
 */
package com.quavedor.session

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Call<UserToken>
}
