/*
 * Pairs an optional list of dismissible errors with a nullable code, which Gson names
 * hub_qr_code_id.
 */
package com.quavedor.data.rental.model

import com.google.gson.annotations.SerializedName

import app.rental.config.DismissibleError

data class CodeCheckoutBody(
    val dismiss: List<DismissibleError>?,
    @SerializedName("hub_qr_code_id") val code: String?
)
