/*
 * Maps the stored optional registration state to its token, yielding an empty string when no state
 * is stored.
 */
package com.quavedor.register.core.data

import com.quavedor.common.Optional
import io.reactivex.functions.Function

internal object ProcessStateToToken : Function<Optional<RegistrationProcessState>, String> {
  override fun apply(it: Optional<RegistrationProcessState>): String {
    return it.unwrap()?.token ?: ""
  }
}
