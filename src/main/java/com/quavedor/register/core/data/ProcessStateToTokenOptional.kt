/*
 * Maps the stored optional registration state to an optional token, so an absent state stays None
 * instead of becoming an empty string.
 */
package com.quavedor.register.core.data

import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object ProcessStateToTokenOptional : Function<Optional<RegistrationProcessState>, Optional<String>> {
  override fun apply(it: Optional<RegistrationProcessState>): Optional<String> {
    return when (it) {
      is Optional.Some -> it.value.token.toOptional()
      Optional.None -> Optional.None
    }
  }
}
