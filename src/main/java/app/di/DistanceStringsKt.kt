/*
 * Turns a distance in meters into a localized display string, using the unit choice saved in the
 * repository. When that choice is automatic, it uses the default locale instead. getDistanceString
 * builds a locale number format with at most one fractional digit. It then hands that format to
 * the metric or imperial branch, and each branch picks a unit by distance range: meters or
 * kilometers, or feet, rounded feet or miles.
 */
package app.di

import android.content.Context
import java.math.BigDecimal
import java.math.MathContext
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Floors to a multiple of ten. For example, 37.8 becomes 3.78, floors to 3, and gives 30.
 */
private fun roundToTens(distance: Double): Int = (floor(distance / 10).toInt()) * 10

private fun Context.formatMeters(distanceInMeters: Int) =
  getString(R.string._meters_format, distanceInMeters)

private fun Context.formatKilometers(distanceInMeters: Int, format: DecimalFormat): String {
  // Dividing by 1000f keeps the fraction, so 1500 m becomes 1.5 and shows as "1.5".
  return getString(R.string._kilometers_format, format.format(distanceInMeters / 1000f))
}

private fun Context.formatMiles(distanceInMeters: Int, format: DecimalFormat): String {
  // 1609 meters per mile
  val distanceInMiles = distanceInMeters / 1609.0
  // The plural quantity is the miles rounded to two significant digits and then ceiled. For
  // example, 2000 m is about 1.243 mi, which becomes 1.2 and then 2. The shown number is formatted
  // from the unrounded miles.
  val decimalValue = BigDecimal(distanceInMiles.toString()).round(MathContext(2))
  return resources.getQuantityString(
    R.plurals._miles_format, ceil(decimalValue.toDouble()).toInt(), format.format(distanceInMiles)
  )
}

private fun Context.formatImperial(distanceInMeters: Int, format: DecimalFormat): String {
  // 0.3048 meters per foot
  val distanceInFeet = distanceInMeters / 0.3048
  return when {
    // The ranges share 10.0, but when takes the first match, so exactly 10 ft is floored rather
    // than rounded. Anything past 528 ft falls through to miles.
    distanceInFeet in 0.0..10.0 -> formatFeet(distanceInFeet)
    distanceInFeet in 10.0..528.0 -> formatRoundedFeet(distanceInFeet)
    else -> formatMiles(distanceInMeters, format)
  }
}

private fun Context.formatFeet(distanceInFeet: Double) =
  getString(R.string._feet_format, floor(distanceInFeet).toInt())

private fun Context.formatRoundedFeet(distanceInFeet: Double) =
  getString(R.string._feet_format, roundToTens(distanceInFeet))

private fun Context.formatMetric(
  distanceInMeters: Int,
  format: DecimalFormat
): String {
  return when {
    // Kilometers start at 100 m, so 100 m shows as "0.1". Anything below 100, including negatives,
    // is shown in meters.
    distanceInMeters in 100..Int.MAX_VALUE -> formatKilometers(distanceInMeters, format)
    else -> formatMeters(distanceInMeters)
  }
}

private fun defaultUnits(context: Context): DistanceUnits {
  // AUTOMATIC maps to null, so the elvis falls back to the default locale.
  return context.distanceUnitComponent().repository.distanceUnit.toDistanceUnits()
    ?: unitsForLocale(Locale.getDefault())
}

private fun unitsForLocale(locale: Locale) =
  if (locale == Locale.US || locale == Locale.UK) DistanceUnits.IMPERIAL else DistanceUnits.METRIC

fun Context.getDistanceString(
  distanceInMeters: Int,
  locale: Locale = Locale.getDefault(),
  units: DistanceUnits = defaultUnits(this)
): String {
  val format = NumberFormat.getNumberInstance(locale) as DecimalFormat
  // The pattern "#.#" drops a zero fraction, so 2.0 shows as "2". The locale's decimal separator
  // is kept.
  format.applyPattern("#.#")
  return when (units) {
    DistanceUnits.IMPERIAL -> formatImperial(distanceInMeters, format)
    DistanceUnits.METRIC -> formatMetric(distanceInMeters, format)
  }
}

/**
 * Uses the default locale and saved units, for callers that cannot use the extension form.
 */
fun getDistanceString(context: Context, distanceInMeters: Int): String = context.getDistanceString(distanceInMeters)
