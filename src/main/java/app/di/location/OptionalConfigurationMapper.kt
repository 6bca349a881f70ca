/*
 * Maps an optional Configuration to an optional list of its rental systems, keeping None as None,
 * so a missing configuration reaches subscribers as None.
 */
package app.di.location

import app.rental.config.Configuration
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object OptionalConfigurationMapper :
    Function<Optional<Configuration>, Optional<List<RentalSystem>>> {
    override fun apply(optionalConfiguration: Optional<Configuration>) = when (optionalConfiguration) {
        is Optional.Some -> optionalConfiguration.value.systems.toOptional()
        Optional.None -> Optional.None
    }
}
