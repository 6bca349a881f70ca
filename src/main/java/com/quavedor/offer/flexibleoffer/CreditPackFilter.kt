/*
 * Keeps only offers whose category is CREDIT_PACK; offers with a null category are dropped.
 */
package com.quavedor.offer.flexibleoffer

import io.reactivex.functions.Function

object CreditPackFilter : Function<List<Offer>, List<Offer>> {
    override fun apply(offers: List<Offer>): List<Offer> =
            offers.filter { offer -> offer.category == Offer.OfferCategory.CREDIT_PACK }
}
