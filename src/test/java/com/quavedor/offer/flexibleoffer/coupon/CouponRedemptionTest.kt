package com.quavedor.offer.flexibleoffer.coupon

import android.os.Looper
import app.factory.PaymentsTestGraph
import com.google.gson.JsonObject
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.error.UiError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Redeeming a promo code: a campaign coupon gives its credit, an unknown code shows the invalid-code snackbar. */
@RunWith(RobolectricTestRunner::class)
class CouponRedemptionTest {
    private val graph = PaymentsTestGraph()
    private val viewModel = CouponViewModel(
        CouponClaimController(graph.retrofit.create(CouponApi::class.java), graph.profiles, PromoCodeErrorParser(graph.gson))
    )

    @After
    fun tearDown() = graph.stop()

    private fun submit(code: String): ViewState {
        viewModel.submitCode(code)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.state.value?.takeIf { it != ViewState.LoadingState }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer for $code")
    }

    @Test
    fun aCampaignCodeGivesItsCreditAndAnUnknownCodeIsInvalid() {
        graph.backend.state.coupons["SPRING"] = JsonObject().apply {
            addProperty("type", "campaign_coupon")
            add("result", JsonObject().apply {
                add("redeemed_credit", graph.backend.state.money("5.00")); add("total_credit", graph.backend.state.money("5.00"))
            })
        }

        val claim = submit("SPRING") as ViewState.ClaimState.PromoCodeClaim
        assertEquals("5.00", claim.claim.coupon.totalCredit.amount.toPlainString())

        val error = (submit("NOPE") as ViewState.Idle).error!!.getContentIfNotHandled()
        assertTrue(error is UiConvertibleThrowable && error.toUiError() is UiError.SnackbarError)
    }
}
