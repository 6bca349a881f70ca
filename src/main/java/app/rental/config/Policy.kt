/*
 * Holds the DismissibleError values that filterDismissibleErrors accepts as dismissible.
 */
package app.rental.config

data class Policy(
    val dismissibleErrors: Set<DismissibleError>,
)
