/*
 * Holds a single flag that is fixed at false and never changes at runtime.
 */
package app.rental

object FeatureFlags {
    val enabled: Boolean = false
}
