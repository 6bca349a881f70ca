package com.quavedor.offer.flexibleoffer

import android.os.Looper
import app.factory.Finished
import app.factory.PaymentApiErrorMapper
import app.factory.PaymentsTestGraph
import arrow.core.Either
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.offer.OffersApi
import com.quavedor.offer.flexibleoffer.OfferClaimViewModel.OfferClaimState
import com.quavedor.offer.flexibleoffer.contract.ContractsApi
import com.stripe.android.StandInBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying a paid offer: the contract comes only once the card payment is authorised. */
@RunWith(RobolectricTestRunner::class)
class OfferPurchaseTest {
    private val graph = PaymentsTestGraph()
    private val offers = graph.retrofit.create(OffersApi::class.java)
    private val contracts = graph.retrofit.create(ContractsApi::class.java)
    private val viewModel = OfferClaimViewModel(FlexibleOfferClaimService(offers, graph.profiles, graph.paymentIntents, PaymentApiErrorMapper()))

    @After
    fun tearDown() = graph.stop()

    private fun awaitState(done: (OfferClaimState) -> Boolean): OfferClaimState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.state.value?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such state: ${viewModel.state.value}")
    }

    private fun idleResult(before: OfferClaimState?) = (awaitState { it !== before && it is OfferClaimState.Idle } as OfferClaimState.Idle)
        .offerClaimResult!!.getContentIfNotHandled()!!

    @Test
    fun aPaidOfferBecomesAContractOnlyAfterThePaymentIsAuthorised() {
        val dayPass = offers.fetchOffers("1").blockingGet().first { it.code == "DAYPASS" }

        viewModel.claimOffer(dayPass, "1")
        val intent = (awaitState { it is OfferClaimState.InProgress.NeedsAuth } as OfferClaimState.InProgress.NeedsAuth)
            .paymentMethodIntentSecret.getContentIfNotHandled()!!

        viewModel.handlePaymentResult(Finished(intent.paymentIntentId))
        val refused = idleResult(viewModel.state.value)
        assertTrue(refused is Either.Left && refused.a is UiConvertibleThrowable)
        assertTrue(contracts.getContracts().blockingGet().isEmpty())

        StandInBilling.markPaid(intent.clientSecret!!)
        val before = viewModel.state.value
        viewModel.handlePaymentResult(Finished(intent.paymentIntentId))
        val bought = idleResult(before).let { it as? Either.Right ?: throw AssertionError((it as Either.Left).a) }
        assertEquals("DAYPASS", bought.b.contract.offer.code)
        assertEquals(listOf(bought.b.contract.id), contracts.getContracts().blockingGet().map { it.id })
    }
}
