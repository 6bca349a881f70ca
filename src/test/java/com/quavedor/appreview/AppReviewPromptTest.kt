/*
 * Builds a new reviewer for every reviewer() call, backed by a provider whose current activity can
 * be set to null. Because the first test uses three separate reviewers and still gets a prompt,
 * the checkout count must outlive each reviewer. InAppReview.requests is static, so each test
 * compares against its value at the start. A prompt is expected on every third success, with none
 * when no activity is current, and at most three in all.
 */
package com.quavedor.appreview

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import app.injection.ActivityProvider
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.review.InAppReview

@RunWith(RobolectricTestRunner::class)
class AppReviewPromptTest : StartedAppTest() {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set to null to stand for no current activity, while the base activity stays set.
     */
    private var current: Activity? = activity
    private val activities = object : ActivityProvider {
        override fun getCurrentActivity() = current
        override fun getBaseActivity() = activity
    }

    private fun reviewer() = ReviewComponentImpl.builder().createReviewer(RuntimeEnvironment.getApplication(), activities).getReviewer()

    @Test
    fun theThirdSuccessfulCheckoutAsksTheStoreForAReview() {
        val before = InAppReview.requests
        repeat(2) { reviewer().onCheckoutSucceeded() }
        assertEquals(before, InAppReview.requests)
        reviewer().onCheckoutSucceeded()
        assertEquals(before + 1, InAppReview.requests)
    }

    @Test
    fun aFailedActionStartsTheCountAgainAndNoActivityMeansNoPrompt() {
        val before = InAppReview.requests
        val controller = reviewer()
        repeat(2) { controller.onCheckoutSucceeded() }
        // After this reset, two more successes are not enough to prompt.
        controller.resetCheckoutCount()
        repeat(2) { controller.onCheckoutSucceeded() }
        assertEquals(before, InAppReview.requests)
        current = null
        // This third success finds no current activity, so no prompt is made. The next success
        // with an activity does prompt, so the count survives the missed prompt.
        controller.onCheckoutSucceeded()
        assertEquals(before, InAppReview.requests)
        current = activity
        controller.onCheckoutSucceeded()
        assertEquals(before + 1, InAppReview.requests)
    }

    @Test
    fun promptsStopAfterTheDismissalLimit() {
        val before = InAppReview.requests
        // 15 successes allow five third-success prompts, but the limit stops them at three.
        repeat(3 * 5) { reviewer().onCheckoutSucceeded() }
        assertEquals(before + 3, InAppReview.requests)
    }
}
