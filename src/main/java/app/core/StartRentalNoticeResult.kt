package app.core

/**
 * Sealed result type for a rental notice check. Disabled is its only case.
 */
sealed class StartRentalNoticeResult {
    object Disabled : StartRentalNoticeResult()
}
