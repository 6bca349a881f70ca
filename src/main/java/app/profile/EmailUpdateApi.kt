/*
 * Declares a Retrofit POST that sends an EmailUpdate body and receives a UserProfile in return.
 */
package app.profile

import com.quavedor.data.profile.model.EmailUpdate
import com.quavedor.data.profile.model.UserProfile
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailUpdateApi {

    @POST("v1/email_update")
    fun updateEmail(@Body emailUpdate: EmailUpdate): Single<UserProfile>
}
