/*
 * Dagger subcomponent that injects VehicleSelectedViewGroup instances, created through the
 * AndroidInjector factory declared inside it.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface VehicleSelectedSubcomponent : AndroidInjector<VehicleSelectedViewGroup> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VehicleSelectedViewGroup>
}
