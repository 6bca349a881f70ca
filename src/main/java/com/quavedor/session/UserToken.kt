/*
 * Holds a token as returned by the auth API.
 */
package com.quavedor.session

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class UserToken(
    val refreshToken: String,
    @SerializedName("expires_in")
    @JsonAdapter(ExpiresAtTypeAdapter::class)
    val expiresAt: ZonedDateTime?,
    val accessToken: String,
    val ownerId: String
) {
    /**
     * A missing expiry counts as expired; an expiry of 10:00 checked at 10:05 also returns true.
     */
    fun isExpired() = expiresAt?.isBefore(ZonedDateTime.now()) ?: true
}
