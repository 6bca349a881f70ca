/*
 * Lets distanceUnitComponent() find the graph through the application context.
 */
package app.di

interface DistanceUnitComponentProvider {
  val distanceUnitComponent: DistanceUnitComponent
}
