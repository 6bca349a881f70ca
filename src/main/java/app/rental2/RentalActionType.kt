/*
 * Action kinds that RentalStatus counts per rental: checkout and pause.
 */
package app.rental2

enum class RentalActionType {
    CHECKOUT,
    PAUSE
}
