/*
 * Pause failures: a telematics error, or a policy error carrying the violation types.
 */
package app.rental2

import com.quavedor.errorhandling.PolicyViolationType

sealed class PauseRentalError : RentalException() {
    object TelematicsError : PauseRentalError()
    data class PolicyError(val errors: List<PolicyViolationType>) : PauseRentalError() 
}
