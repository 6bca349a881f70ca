/*
 * Hub-related RentalException subtypes that HubErrorMapper derives from API errors.
 */
package app.rental2

import com.quavedor.errorhandling.PolicyViolationType

sealed class HubError : RentalException() {
  object TelematicsFailureState : HubError()
  object UnknownHub : HubError()
  data class PolicyError(val policyErrors: List<PolicyViolationType>) : HubError()
}
