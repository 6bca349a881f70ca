/*
 * Produces the Pausing state carrying the same rental, whichever rental phase is passed in.
 */
package app.checkout

internal object PauseStateMapper : (RentalActivity.RentalPhase) -> RentalActivity {
    override fun invoke(activity: RentalActivity.RentalPhase): RentalActivity = RentalActivity.RentalPhase.Pausing(activity.rental)
}
