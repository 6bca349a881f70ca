/*
 * Sends a problem report through the API and passes any failure through the error parser before
 * subscribers see it.
 */
package app.problemreport

import app.problemreport.model.ProblemReport
import io.reactivex.Completable

class ProblemReportRepository(
        private val problemReportApi: ProblemReportApi,
        private val problemReportErrorParser: ProblemReportErrorParser
        ) {

    /**
     * onErrorResumeNext swaps the error for the parsed one. A validation failure arrives as
     * ProblemReportValidationException, any other error arrives unchanged, and success passes
     * straight through.
     */
    fun reportProblem(problemReport: ProblemReport): Completable =
            problemReportApi.submitProblemReport(problemReport)
                    .onErrorResumeNext { Completable.error(problemReportErrorParser.parse(it)) }
}
