/*
 * Dagger injector contract for VehicleActionRentalBasicButton's fields, with the factory that
 * creates it.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import dagger.android.AndroidInjector

interface VehicleActionRentalBasicButtonComponent: AndroidInjector<VehicleActionRentalBasicButton> {

    interface Builder: AndroidInjector.Factory<VehicleActionRentalBasicButton>
}
