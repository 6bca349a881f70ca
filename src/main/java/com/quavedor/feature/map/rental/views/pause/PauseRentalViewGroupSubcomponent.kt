/*
 * Declares the Dagger Android injector for PauseRentalViewGroup, with its factory type.
 */
package com.quavedor.feature.map.rental.views.pause

import dagger.android.AndroidInjector

interface PauseRentalViewGroupSubcomponent : AndroidInjector<PauseRentalViewGroup> {
    interface PauseRentalViewGroupSubcomponentBuilder : AndroidInjector.Factory<PauseRentalViewGroup>
}
