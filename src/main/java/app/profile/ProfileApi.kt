/*
 * Declares Retrofit calls to GET and to PATCH v1/profile, and both return a UserProfile as a
 * Single.
 */
package app.profile

import com.quavedor.data.profile.model.ProfileUpdate
import com.quavedor.data.profile.model.UserProfile
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ProfileApi {

    @GET("v1/profile")
    fun getProfile(): Single<UserProfile>

    /**
     * The PATCH sends a ProfileUpdate body and returns a UserProfile rather than only success.
     */
    @PATCH("v1/profile")
    fun updateProfile(@Body profileUpdate: ProfileUpdate): Single<UserProfile>
}
