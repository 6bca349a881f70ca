/*
 * Returns the controller's current activity each time call() runs, read at that moment.
 */
package app.checkout

import java.util.concurrent.Callable

class ActivityStateCallable(
    private val activityController: ActivityController
) : Callable<RentalActivity> {
    override fun call(): RentalActivity = activityController.currentActivity
}
