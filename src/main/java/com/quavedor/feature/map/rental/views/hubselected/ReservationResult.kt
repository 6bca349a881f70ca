/*
 * Sealed base for reservation outcomes, so that when expressions over its subclasses can be
 * exhaustive.
 */
package com.quavedor.feature.map.rental.views.hubselected

sealed class ReservationResult
