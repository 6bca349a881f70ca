/*
 * Creates the line, fill and shadow-border layers for one base id. All three read the same source,
 * and their ids are derived from baseId.
 */
package com.quavedor.feature.map.lines

import android.content.Context
import com.mapbox.mapboxsdk.style.layers.Layer

internal object LayerFactory {
  /**
   * For example, baseId "zone" gives "zone-line-layer"; the shadow layer id has no helper like
   * this one.
   */
  fun lineLayerId(baseId: String) = "$baseId-line-layer"
  fun fillLayerId(baseId: String) = "$baseId-fill-layer"

  fun createLayers(
          context: Context,
          baseId: String,
          source: String,
          fillColor: Int,
          borderColor: Int,
          lineColor: Int
  ): Array<Layer> =
          arrayOf(
                  FadingLineLayer(context, lineLayerId(baseId), source, lineColor),
                  FadingFillLayer(fillLayerId(baseId), source, fillColor),
                  FadingBorderLayer(context, "$baseId-shadow-layer", source, borderColor)
          )
}
