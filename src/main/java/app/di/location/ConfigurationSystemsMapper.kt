/*
 * RxJava function that pulls the list of rental systems out of a Configuration.
 */
package app.di.location

import app.rental.config.Configuration
import app.rental.config.RentalSystem
import io.reactivex.functions.Function

internal object ConfigurationSystemsMapper : Function<Configuration, List<RentalSystem>> {
    override fun apply(configuration: Configuration) = configuration.systems
}
