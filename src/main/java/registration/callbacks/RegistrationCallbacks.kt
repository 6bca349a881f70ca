/*
 * Single callback through which the owner is told that registration has finished.
 */
package registration.callbacks

interface RegistrationCallbacks {
    fun onRegistrationFinished()
}
