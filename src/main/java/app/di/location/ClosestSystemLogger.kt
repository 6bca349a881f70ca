/*
 * RxJava consumer that remote-logs the id of the rental system nearest the user, or null when the
 * Optional holds none.
 */
package app.di.location

import app.modules.logging.RemoteLogger
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import io.reactivex.functions.Consumer

internal object ClosestSystemLogger : Consumer<Optional<RentalSystem>> {
    override fun accept(optionalSystem: Optional<RentalSystem>) {
        val system = optionalSystem.unwrap()
        RemoteLogger.debug("Currently closest to user rental system: ${system?.id}}")
    }
}
