/*
 * A closed set of argument-free actions for the password flow, each a singleton object.
 */
package com.quavedor.feature.settings.editprofile.password

sealed class PasswordAction {
    object Cancel: PasswordAction()
    object Failure: PasswordAction()
    object Retry: PasswordAction()
    object Navigate: PasswordAction()
    object Dismiss: PasswordAction()
    object Success: PasswordAction()
}
