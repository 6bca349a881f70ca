/*
 * RxJava consumer that remote-logs the id of the rental system currently shown at the map camera,
 * or null when none.
 */
package app.di.location

import app.modules.logging.RemoteLogger
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import io.reactivex.functions.Consumer

internal object DisplayedSystemLogger : Consumer<Optional<RentalSystem>> {
    override fun accept(optionalSystem: Optional<RentalSystem>) {
        val system = optionalSystem.unwrap()
        RemoteLogger.debug("Currently displayed rental system: ${system?.id}}")
    }
}
