/*
 * Closed set of screen states, so the fragment's when over them needs no else branch.
 */
package com.quavedor.feature.login.fragment

sealed class ResetPasswordViewState {

    object EmailSent : ResetPasswordViewState()

    object InProgress : ResetPasswordViewState()

    data class NetworkError(val error: Throwable) : ResetPasswordViewState()

    object InvalidEmail : ResetPasswordViewState()

    object EmailNotFound : ResetPasswordViewState()
}
