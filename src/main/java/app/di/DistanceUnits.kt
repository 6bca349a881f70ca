/*
 * The two concrete unit systems that distance strings are rendered in.
 */
package app.di

enum class DistanceUnits { IMPERIAL, METRIC }
