/*
 * Dagger subcomponent that injects EndActiveRentalButton, including its lazy EndRentalPresenter.
 */
package com.quavedor.feature.map.rental.views.rental.endrental

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface EndRentalSubcomponent : AndroidInjector<EndActiveRentalButton> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<EndActiveRentalButton>
}
