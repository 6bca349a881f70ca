/*
 * Turns the shared configuration into a map of vehicle models keyed by id, looks up single models,
 * and exposes the set of hidden vehicle ids. A lookup that finds no model asks the configuration
 * repository for a refresh, and that repository throttles the requests.
 */
package app.configuration

import app.config.FlavorConfig
import app.rental.config.Configuration
import app.rental.config.VehicleModel
import com.quavedor.common.Optional
import com.quavedor.common.preferences.GsonCollectionSerializer
import com.quavedor.common.toOptional
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class VehicleModelRepository(
    private val configurationRepository: ConfigurationRepository,
    private val vehicleModelPrefs: RxSharedPreferences,
    gsonSetConverter: GsonCollectionSerializer<Int, Set<Int>>,
    flavorConfig: FlavorConfig
) {

    /**
     * Defaults to an empty set when nothing has been stored.
     */
    private val hiddenVehiclesPref = vehicleModelPrefs.getObject(
        "pref:hidden_vehicles",
        emptySet(),
        gsonSetConverter
    )

    /**
     * When the flavor is disabled, the stored pref is ignored and the stream emits one empty set
     * and then completes.
     */
    val hiddenVehicles =
        if (flavorConfig.isEnabled) {
            hiddenVehiclesPref.asObservable()
        } else {
            Observable.fromCallable(EmptyHiddenVehiclesSupplier)
        }

    /**
     * Missing models become an empty map, and equal maps from repeated configuration writes are
     * not re-emitted.
     */
    val vehicleModels =
        configurationRepository.configuration.map(VehicleModelsMapper)
            .distinctUntilChanged()

    private object EmptyHiddenVehiclesSupplier : Callable<Set<Int>> {
        override fun call(): Set<Int> = emptySet()
    }

    /**
     * Because of distinctUntilChanged, a refresh is requested once each time the result turns into
     * None. For example, id 7 missing from two maps in a row triggers one refresh.
     */
    fun getVehicleModel(id: Int): Observable<Optional<VehicleModel>> {
        return vehicleModels
            .map(VehicleModelLookup(id))
            .distinctUntilChanged()
            .doOnNext {
                if (it is Optional.None) {
                    configurationRepository.triggerRefresh()
                }
            }
    }

    private object VehicleModelsMapper : Function<Configuration, Map<Int, VehicleModel>> {
        override fun apply(t: Configuration): Map<Int, VehicleModel> = t.vehicleModels.orEmpty()
    }

    private class VehicleModelLookup(private val vehicleModelId: Int) :
        Function<Map<Int, VehicleModel>, Optional<VehicleModel>> {

        override fun apply(t: Map<Int, VehicleModel>): Optional<VehicleModel> {
            return t[vehicleModelId].toOptional()
        }
    }
}
