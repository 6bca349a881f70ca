/*
 * Carries a nullable riders count in a data class compared by value.
 */
package app.checkout

data class StartRentalInput(val ridersCount: Int?)
