/*
 * Throwable subtype with no message or cause, told apart only by its type.
 */
package com.quavedor.feature.map.rental.views.errordismissal

class ErrorDismissalException : Throwable()
