/*
 * Saved distance unit choices, each with its label. AUTOMATIC maps to no fixed units, so callers
 * fall back to the locale. getLabels keeps declaration order, so list positions equal ordinals.
 */
package app.di

import android.content.Context

enum class DistanceUnitOption(val stringRes: Int) {
  AUTOMATIC(R.string.distance_units__unit__automatic),
  IMPERIAL(R.string.distance_units__unit__imperial),
  METRIC(R.string.distance_units__unit__metric);

  internal fun toDistanceUnits(): DistanceUnits? = when (this) {
    AUTOMATIC -> null
    METRIC -> DistanceUnits.METRIC
    IMPERIAL -> DistanceUnits.IMPERIAL
  }

  companion object {

    fun getLabels(context: Context): List<String> =
      values().mapTo(mutableListOf()) { context.getString(it.stringRes) }
  }
}
