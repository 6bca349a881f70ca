/*
 * Contract for a source that exposes an Observable of availability flags.
 */
package app.di.location

import io.reactivex.Observable

interface AvailabilitySource {
    fun observeAvailable(): Observable<Boolean>
}
