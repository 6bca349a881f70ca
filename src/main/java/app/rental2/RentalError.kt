/*
 * Rental-flow RentalException subtypes produced by RentalErrorMapper from API errors, one of which
 * carries the policy violations.
 */
package app.rental2

import com.quavedor.errorhandling.PolicyViolationType

sealed class RentalError: RentalException() {
  object VehicleUnavailable : RentalError()
  object ReservationNotFound : RentalError()
  object TelematicsFailure : RentalError()
  data class PolicyError(val policyErrors: List<PolicyViolationType>) : RentalError()
}
