/*
 * Supplies a route consumer whose accept ignores every list it receives.
 */
package com.quavedor.feature.map.state

import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<List<LatLng>> {
  override fun accept(t: List<LatLng>) {
  }
}
