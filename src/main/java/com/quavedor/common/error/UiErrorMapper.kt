/*
 * Maps any Throwable to a UiError. Types that know their own UiError supply it, and host lookup
 * failures and socket timeouts become a network snackbar. Everything else is reported to the error
 * tracker at info level and shown as a generic snackbar.
 */
package com.quavedor.common.error

import com.quavedor.common.MessageConstructable
import com.quavedor.common.StringResources
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Transform the receiver into a ui error
 */
fun Throwable.describe(): UiError {
    return when (this) {
        is UiErrorConvertible -> toUiError()
        is UnknownHostException, is SocketTimeoutException -> networkError()
        else -> {
            ErrorTracker.errorTracker().info("Unknown error not implementing UiErrorConvertible", this)
            unknownError()
        }
    }
}

private fun networkError(): UiError.SnackbarError {
    return UiError.SnackbarError(
            MessageConstructable.Res(StringResources._error_network)
    )
}

private fun unknownError(): UiError.SnackbarError {
    return UiError.SnackbarError(
            MessageConstructable.Res(StringResources.alert__unknown_error__message)
    )
}
