/*
 * Request body carrying one model action for the vehicle action endpoint.
 */
package app.vehicleaction.request

import app.rental.config.ModelAction

class VehicleActionRequest(private val action: ModelAction)
