/*
 * A Dagger subcomponent whose factory builds the injector that fills StartRentalButton's @Inject
 * fields.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface StartRentalButtonInjector : AndroidInjector<StartRentalButton> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<StartRentalButton>

}
