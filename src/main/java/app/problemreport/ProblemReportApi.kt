/*
 * Declares a Retrofit POST to v1/damage_reports that sends a problem report as the request body.
 */
package app.problemreport

import app.problemreport.model.ProblemReport
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ProblemReportApi {

    /**
     * The Completable only completes or fails, so no response body is read.
     */
    @POST("v1/damage_reports")
    fun submitProblemReport(@Body problemReport: ProblemReport): Completable
}
