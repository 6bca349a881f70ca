/*
 * Exposes the hub maps of rental systems from RentalSystemStore as Optional streams. The closest
 * system's hubs form one shared stream built at construction, while hubs for a given system id
 * form a new stream on each call. Both map a Some system to its hubs and None to None, then drop
 * consecutive duplicates.
 */
package app.systems

import app.di.location.RentalSystemStore
import app.rental.config.RentalSystem
import app.rx.replay.replayingShare
import com.quavedor.common.Optional
import com.quavedor.common.Optional.None
import com.quavedor.common.Optional.Some
import com.quavedor.common.toOptional
import com.quavedor.data.hub.model.Hub
import io.reactivex.Observable
import io.reactivex.functions.Function

@Suppress("MemberVisibilityCanBePrivate")
class SystemsRepository(private val systemsController: RentalSystemStore) {

  private class SystemsMapper : Function<Optional<out RentalSystem>, Optional<Map<Long, Hub>>> {

    override fun apply(it: Optional<out RentalSystem>): Optional<Map<Long, Hub>> {
      return when (it) {
        is Some -> it.value.hubs.toOptional()
        None -> None
      }
    }
  }

  private class SystemIdMapper : Function<Optional<out RentalSystem>, Optional<Map<Long, Hub>>> {

    override fun apply(it: Optional<out RentalSystem>): Optional<Map<Long, Hub>> {
      return when (it) {
        is Some -> it.value.hubs.toOptional()
        None -> None
      }
    }
  }

  /**
   * Created eagerly in the constructor, so every reader of systems shares this one pipeline.
   */
  private val systemsFlow: Observable<Optional<Map<Long, Hub>>> = systemsController
    .closestSystem
    .map(SystemsMapper())
    .distinctUntilChanged()
    .replayingShare()

  val systems: Observable<Optional<Map<Long, Hub>>>
    get() = systemsFlow

  /**
   * Not shared: each call builds a new chain over the store's stream for that id.
   */
  fun getSystemsById(systemId: String): Observable<Optional<Map<Long, Hub>>> {
    return systemsController
      .getSystemById(systemId)
      .map(SystemIdMapper())
      .distinctUntilChanged()
  }
}
