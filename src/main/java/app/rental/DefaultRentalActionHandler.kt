package app.rental

import android.app.Activity
import android.content.Context

class DefaultRentalActionHandler(
    apiBaseUrl: String,
    context: Context,
    private val userDetailsProvider: UserDetailsProvider
) : RentalActionHandler {

    /**
     * Does nothing for every state.
     */
    override fun handle(activity: Activity, subject: RentalState) {
        // No action is taken for any subject.
    }
}
