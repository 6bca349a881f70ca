/*
 * Fetches a walking route between two points from the Mapbox Directions service as a Maybe. Both
 * public fetchers start from buildOptions and build a MapboxDirections request. They then pass it
 * to createSingle, which enqueues the call, ties disposal to cancelling it, and reduces the
 * response to its first route.
 */
package app.directions

import app.config.FlavorConfig
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Point
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.functions.Function

class RouteRepository(
  private val dataFlavorConfig: FlavorConfig
) {

  /**
   * Emits the first route, or completes empty when the response has no routes.
   */
  private object FirstRoute : Function<DirectionsResponse, MaybeSource<out DirectionsRoute>> {
    override fun apply(t: DirectionsResponse): MaybeSource<out DirectionsRoute> {
      val route = t.routes().firstOrNull()
      return if (route == null) Maybe.empty() else Maybe.just(route)
    }
  }

  private fun buildOptions(origin: Point, destination: Point): MapboxDirections.Builder {
    return MapboxDirections.builder()
      // The directions service's address is a setting: the system property app.directionsUrl, else the service's own.
      .baseUrl(System.getProperty("app.directionsUrl") ?: Constants.BASE_API_URL)
      .accessToken(dataFlavorConfig.region)
      .profile(DirectionsCriteria.PROFILE_WALKING)
      .origin(origin)
      .destination(destination)
  }

  private fun createSingle(options: MapboxDirections): Maybe<DirectionsRoute> {
    return Single
      .create<DirectionsResponse> { emitter ->
        options.enqueueCall(RouteCallback(emitter))
        // Disposing the subscriber cancels the in-flight call, and RouteCallback then emits
        // nothing.
        emitter.setCancellable(CancelAction { options.cancelCall() })
      }
      .flatMapMaybe(FirstRoute)
  }

  /**
   * Requests full overview geometry and leaves alternatives unset.
   */
  fun fetchRoutes(origin: Point, destination: Point): Maybe<DirectionsRoute> =
    buildOptions(origin, destination)
      .overview(DirectionsCriteria.OVERVIEW_FULL)
      .build()
      .let(::createSingle)

  /**
   * Turns off alternative routes and leaves the overview unset.
   */
  fun fetchRoutesNoAlternatives(origin: Point, destination: Point): Maybe<DirectionsRoute> =
    buildOptions(origin, destination)
      .alternatives(false)
      .build()
      .let(::createSingle)
}
