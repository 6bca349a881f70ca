package app.checkout

internal class SubjectNextReference(
    private val subject: i.b.o0.a<RentalActivity>
) {
    /**
     * Pushes the activity into the subject on the caller's thread.
     */
    fun forwardNext(activity: RentalActivity) = subject.onNext(activity)
}
