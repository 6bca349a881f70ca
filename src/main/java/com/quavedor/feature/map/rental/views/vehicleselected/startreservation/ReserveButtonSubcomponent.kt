/*
 * A Dagger subcomponent that injects ReserveButton and is created through an AndroidInjector
 * factory.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ReserveButtonSubcomponent : AndroidInjector<ReserveButton> {
    @Subcomponent.Factory interface Builder : AndroidInjector.Factory<ReserveButton>
}
