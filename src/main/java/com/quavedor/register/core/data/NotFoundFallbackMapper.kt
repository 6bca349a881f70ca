/*
 * Turns a not-found API error into an empty Maybe, so a missing registration reads as absent
 * rather than failed.
 */
package com.quavedor.register.core.data

import com.quavedor.errorhandling.QuavedorApiError
import com.quavedor.register.core.data.model.RegistrationProcess
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal object NotFoundFallbackMapper : Function<Throwable, MaybeSource<out RegistrationProcess>> {
  override fun apply(it: Throwable): MaybeSource<out RegistrationProcess> {
    // Every other error is re-emitted unchanged.
    return if (it is QuavedorApiError.NotFound) Maybe.empty() else Maybe.error(it)
  }
}
