/*
 * Retrofit endpoint that fetches incentives for one system, passed as the system_id query
 * parameter.
 */
package app.incentives

import app.incentives.model.IncentivesCollection
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface IncentivesApi {

  @GET("v1/incentives")
  fun fetchIncentives(@Query("system_id") systemId: String): Single<IncentivesCollection>
}
