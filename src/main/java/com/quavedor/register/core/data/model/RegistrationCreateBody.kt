/*
 * Request body carrying the language and an optional home system id.
 */
package com.quavedor.register.core.data.model

data class RegistrationCreateBody(
    private val language: String,
    private val homeSystemId: String?
)
