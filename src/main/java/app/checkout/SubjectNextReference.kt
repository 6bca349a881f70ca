/*
 * Pushes activities into the BehaviorSubject, which replays the latest one to new subscribers.
 */
package app.checkout

internal class SubjectNextReference(
    private val subject: io.reactivex.subjects.BehaviorSubject<RentalActivity>
) {
    fun forwardNext(activity: RentalActivity) = subject.onNext(activity)
}
