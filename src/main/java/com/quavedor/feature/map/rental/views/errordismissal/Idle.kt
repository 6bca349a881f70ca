/*
 * A single stateless instance of ErrorDismissalBase with no fields.
 */
package com.quavedor.feature.map.rental.views.errordismissal

object Idle : ErrorDismissalBase()
