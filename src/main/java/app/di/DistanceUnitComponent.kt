/*
 * Abstract graph that exposes the distance unit repository and injects the unit dialog; Factory
 * builds it from a Context.
 */
package app.di

import android.content.Context

abstract class DistanceUnitComponent {

  abstract val repository: DistanceUnitRepository

  abstract fun inject(fragment: DistanceUnitDialogFragment)

  interface Factory {
    fun create(context: Context): DistanceUnitComponent
  }
}
