/*
 * Dagger subcomponent whose factory creates the injector that fills the @Inject fields of
 * CancelReservationButton.
 */
package com.quavedor.feature.map.rental.views.reservation.cancel

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface CancelReservationButtonInjector : AndroidInjector<CancelReservationButton> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<CancelReservationButton>
}
