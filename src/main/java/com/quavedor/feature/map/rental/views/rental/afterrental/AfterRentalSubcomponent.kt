/*
 * Dagger subcomponent that injects AfterRentalViewGroup, mainly its lazily built presenter.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AfterRentalSubcomponent : AndroidInjector<AfterRentalViewGroup> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AfterRentalViewGroup>
}
