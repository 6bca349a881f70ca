/*
 * Defines how to react to a RentalState, given the current Activity.
 */
package app.rental

import android.app.Activity

interface RentalActionHandler {
    fun handle(activity: Activity, subject: RentalState)
}
