/*
 * Models a send's lifecycle: idle, sending, sent, or one of three errors the presenter maps
 * failures to.
 */
package com.quavedor.feature.reportproblem

internal sealed class SendReportState {

    object Idle : SendReportState()
    object Sending : SendReportState()
    object Sent : SendReportState()

    sealed class SendError : SendReportState() {
        object TextTooShort : SendError()
        object TextTooLong : SendError()
        object UnknownError : SendError()
    }
}
