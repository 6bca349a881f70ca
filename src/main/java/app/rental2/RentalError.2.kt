package app.rental2

import com.quavedor.errorhandling.PolicyViolationType

/**
 * Errors for pausing a rental. Distinct from the same-named cases in ReserveError and
 * CheckInError.
 */
sealed class RentalError : RentalException() {
    object TelematicsError : RentalError()
    data class PolicyError(val policyErrors: List<PolicyViolationType>) : RentalError() 
}
