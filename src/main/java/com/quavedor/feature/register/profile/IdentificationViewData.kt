/*
 * Holds the identity form fields; the middle name and birth date may be null.
 */
package com.quavedor.feature.register.profile

import org.threeten.bp.LocalDate

data class IdentificationViewData(
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val birthDate: LocalDate?
)
