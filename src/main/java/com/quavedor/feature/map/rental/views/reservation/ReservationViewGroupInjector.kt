/*
 * Dagger subcomponent, with its nested factory, that injects ReservationViewGroup and supplies its
 * lazy presenter.
 */
package com.quavedor.feature.map.rental.views.reservation

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ReservationViewGroupInjector : AndroidInjector<ReservationViewGroup> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReservationViewGroup>
}
