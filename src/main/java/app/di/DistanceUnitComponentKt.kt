/*
 * The application context must implement DistanceUnitComponentProvider, or this cast throws.
 */
package app.di

import android.content.Context

fun Context.distanceUnitComponent() =
  (applicationContext as DistanceUnitComponentProvider).distanceUnitComponent
