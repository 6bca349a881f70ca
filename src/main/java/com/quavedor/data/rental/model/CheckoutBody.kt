/*
 * Describes the checkout request body. Each variant carries the list of errors to dismiss, and the
 * hub and zone variants add the target's id.
 */
package com.quavedor.data.rental.model

import app.rental.config.DismissibleError

sealed class CheckoutBody {
    /**
     * Nullable, so a body may carry no dismissal list at all.
     */
    abstract val dismiss: List<DismissibleError>?

    data class DefaultCheckoutBody(
        override val dismiss: List<DismissibleError>?,
    ) : CheckoutBody()

    data class InHubCheckoutBody(
        override val dismiss: List<DismissibleError>?,
        val hubId: Long,
    ) : CheckoutBody()

    data class InZoneCheckoutBody(
        override val dismiss: List<DismissibleError>?,
        val incentiveZoneId: Int,
    ) : CheckoutBody()
}
