/*
 * Exposes the resolver's display name as bestSystemId, read on first access and then kept.
 */
package com.quavedor.offer.flexibleoffer.coupon

import androidx.lifecycle.ViewModel
import com.quavedor.offer.OfferDisplayNameResolver

internal class BestSystemIdViewModel(offerBestSystemSelector: OfferDisplayNameResolver) : ViewModel() {
    val bestSystemId: String? by lazy {
        offerBestSystemSelector.displayName
    }
}
