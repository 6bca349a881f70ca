/*
 * A singleton reservation result meaning that no hub is selected.
 */
package com.quavedor.feature.map.rental.views.hubselected

object NoHubSelected : ReservationResult()
