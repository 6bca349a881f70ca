/*
 * Reservation failures produced by ReserveErrorParser: policy violations with their types,
 * validation, not-found and telematics errors.
 */
package app.rental2

import com.quavedor.errorhandling.PolicyViolationType

sealed class ReserveError : RentalException() {
    data class PolicyError(val policyErrors: List<PolicyViolationType>) : ReserveError()
    object ValidationError : ReserveError()
    object NotFoundError : ReserveError()
    object TelematicsError : ReserveError()
}
