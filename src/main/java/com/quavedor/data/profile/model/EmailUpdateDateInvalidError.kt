/*
 * Holds per-field validation errors for an email update, each list possibly null.
 */
package com.quavedor.data.profile.model

import app.password.update.model.ValidationErrorCode

data class EmailUpdateDateInvalidError(
    var email: List<ProfileValidationError>? = null,
    var currentPassword: List<ValidationErrorCode>? = null
)
