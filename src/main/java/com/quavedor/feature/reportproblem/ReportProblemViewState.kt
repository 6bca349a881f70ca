/*
 * Pairs the system's formatted phone number, possibly null, with send progress.
 */
package com.quavedor.feature.reportproblem

internal data class ReportProblemViewState(
        val systemFormattedPhoneNumber: String?,
        val sendReportState: SendReportState
)
