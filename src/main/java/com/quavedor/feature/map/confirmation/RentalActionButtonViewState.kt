/*
 * Immutable button state built by the reducer; the defaults form the hidden, idle initial state,
 * and data class equality lets unchanged states be skipped.
 */
package com.quavedor.feature.map.confirmation

data class RentalActionButtonViewState(val isVisible: Boolean = false,
                                  val waitingForUserInput: Boolean = false,
                                  val isExecutingPreAction: Boolean = false,
                                  val preActionMessage: DialogContent? = null,
                                  val rentalActionError: Throwable? = null,
                                  val rentalActionFinished: Boolean = false)
