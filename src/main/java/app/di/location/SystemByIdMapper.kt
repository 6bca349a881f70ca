/*
 * Function built with a fixed id that picks the first rental system with that id from each list,
 * or None.
 */
package app.di.location

import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal class SystemByIdMapper(
    private val id: String
) : Function<List<RentalSystem>, Optional<RentalSystem>> {
    override fun apply(systems: List<RentalSystem>) = systems
        .find { it.id == id }
        .toOptional()
}
