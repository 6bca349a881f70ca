package app.checkout

/**
 * ridersCount may be null, and nothing here checks its range.
 */
data class StartRentalUserInput(val ridersCount: Int?)
