/*
 * Wraps an optional list of dismissible errors, which is null unless one is passed.
 */
package com.quavedor.data.rental.model

import app.rental.config.DismissibleError

data class PauseRequestBody(
    val dismiss: List<DismissibleError>? = null
)
