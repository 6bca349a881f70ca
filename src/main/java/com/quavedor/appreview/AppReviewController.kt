/*
 * Counts successful checkouts and tries a review prompt once enough have piled up and fewer
 * prompts than the configured cap have been shown.
 */
package com.quavedor.appreview

class AppReviewController(

    private val repository: ReviewCounters,
    private val appReviewLauncher: ReviewPrompt,
    private val config: ReviewConfig,

    ) {
    fun onCheckoutSucceeded() {
        repository.successfulCheckoutCount += 1

        // Example with a minimum of 3 and a cap of 2: the third checkout tries a launch. On
        // success, dismissalCount becomes 1 and the checkout count goes back to 0.
        if (repository.successfulCheckoutCount >= config.minSuccessfulCheckouts && repository.dismissalCount < config.dismissalCount) {
            // On a failed launch nothing is reset, so every later checkout tries again.
            if (appReviewLauncher.tryLaunch()) {
                repository.dismissalCount += 1
                resetCheckoutCount()
            }
        }
    }

    fun resetCheckoutCount() {
        repository.successfulCheckoutCount = 0

    }
}
