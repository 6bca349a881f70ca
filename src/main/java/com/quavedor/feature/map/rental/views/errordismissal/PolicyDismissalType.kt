/*
 * Selects what continue triggers: checkout for RENTAL_END, pause for RENTAL_PAUSE.
 */
package com.quavedor.feature.map.rental.views.errordismissal

enum class PolicyDismissalType {
    RENTAL_END, RENTAL_PAUSE
}
