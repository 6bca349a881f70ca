/*
 * Two sheet states whose equality lets the presenter drop repeated states.
 */
package com.quavedor.feature.map.rental.views.rental

import app.rental2.RentalStatus

sealed class RentalViewState {
  object Hidden : RentalViewState()
  data class Rental(val rentalStatusLocalTime: RentalStatus) : RentalViewState()
}
