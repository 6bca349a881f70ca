/*
 * Declares the Dagger Android injector for EndPauseRentalButton, with its factory type.
 */
package com.quavedor.feature.map.rental.views.pause.endrental

import dagger.android.AndroidInjector

interface EndPauseRentalButtonSubcomponent : AndroidInjector<EndPauseRentalButton> {
    interface EndPauseRentalButtonBuilder : AndroidInjector.Factory<EndPauseRentalButton>
}
