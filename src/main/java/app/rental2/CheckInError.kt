/*
 * Check-in failure cases, currently only the telematics error.
 */
package app.rental2

sealed class CheckInError : RentalException() {
    object TelematicsError : CheckInError()
}
