/*
 * Request body pairing a new email with the current password.
 */
package com.quavedor.data.profile.model

data class EmailUpdate(
    private val email: String,
    private val currentPassword: String,
)
