package app.rental.config

import com.quavedor.common.requireNoNullsOrNull
import com.quavedor.errorhandling.PolicyViolationType

/**
 * Maps [errors] to [DismissibleError]s. Returns null unless every error
 * maps to a [DismissibleError] and all of them are contained in this [Policy].
 */
fun Policy.filterDismissibleErrors(errors: List<PolicyViolationType>): List<DismissibleError>? {
    // all() is true for an empty list, so an empty errors list passes the policy check.
    return errors.map { DismissibleError.fromErrorType(it) }
        .requireNoNullsOrNull()
        ?.takeIf { it.all(dismissibleErrors::contains) }
}
