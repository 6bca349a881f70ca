/*
 * Produces the EndingRental state carrying the same rental, whichever rental phase is passed in.
 */
package app.checkout

internal object EndedStateMapper : (RentalActivity.RentalPhase) -> RentalActivity {
    override fun invoke(activity: RentalActivity.RentalPhase): RentalActivity = RentalActivity.RentalPhase.EndingRental(activity.rental)
}
