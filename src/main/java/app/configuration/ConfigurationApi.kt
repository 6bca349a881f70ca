/*
 * Retrofit endpoint that fetches the whole configuration as one raw JSON object.
 */
package app.configuration

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET

interface ConfigurationApi {
    @GET("v1/configuration")
    fun fetchConfiguration(): Single<JsonObject>
}
