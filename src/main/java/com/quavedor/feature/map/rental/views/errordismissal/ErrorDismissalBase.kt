/*
 * Sealed root type that ErrorDismissalResult extends; it declares no members.
 */
package com.quavedor.feature.map.rental.views.errordismissal

sealed class ErrorDismissalBase
