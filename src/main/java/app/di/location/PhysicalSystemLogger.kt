/*
 * RxJava consumer that remote-logs the id of the rental system whose bounding box holds the user's
 * location, or null outside all systems.
 */
package app.di.location

import app.modules.logging.RemoteLogger
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import io.reactivex.functions.Consumer

internal object PhysicalSystemLogger : Consumer<Optional<RentalSystem>> {
    override fun accept(optionalSystem: Optional<RentalSystem>) {
        val system = optionalSystem.unwrap()
        RemoteLogger.debug("Currently physically in rental system: ${system?.id}")
    }
}
