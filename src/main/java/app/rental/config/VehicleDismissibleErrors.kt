package app.rental.config

import app.rental2.HubError
import app.rental2.PauseRentalError
import app.rental2.RentalException

/**
 * Computes which errors could be dismissed for this vehicle. Returns null if the
 * type of the given exception is not handled here, or if any of its errors is
 * not dismissible under the matching policy.
 */
fun VehicleModel.dismissibleErrorsFor(throwable: RentalException): List<DismissibleError>? {
    // Checkout violations are checked against checkoutPolicy and pause violations against
    // pausePolicy. Each error type is dismissible only under its own policy.
    return when (throwable) {
        is HubError.PolicyError -> checkoutPolicy.filterDismissibleErrors(throwable.policyErrors)
        is PauseRentalError.PolicyError -> pausePolicy.filterDismissibleErrors(throwable.errors)
        else -> null
    }
}
