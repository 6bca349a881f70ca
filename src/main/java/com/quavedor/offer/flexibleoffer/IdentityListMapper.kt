/*
 * Returns the offer list unchanged; OffersViewModel maps each fetched list through it.
 */
package com.quavedor.offer.flexibleoffer

import io.reactivex.functions.Function

object IdentityListMapper : Function<List<Offer>, List<Offer>> {
    override fun apply(t: List<Offer>): List<Offer> = t.passThrough()

    private fun List<Offer>.passThrough(): List<Offer> =
            this
}
