/*
 * Predicate that lets through only Optionals holding a rental system, dropping every None.
 */
package app.di.location

import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import io.reactivex.functions.Predicate

internal object NotEmptyFilter : Predicate<Optional<RentalSystem>> {
    override fun test(optionalSystem: Optional<RentalSystem>) = optionalSystem != Optional.None
}
