/*
 * Dagger injector contract that fills a PauseRentalButton's injected fields, with its factory.
 */
package com.quavedor.feature.map.rental.views.rental.pauserental

import dagger.android.AndroidInjector

interface PauseRentalButtonComponent: AndroidInjector<PauseRentalButton> {

    interface Builder: AndroidInjector.Factory<PauseRentalButton>
}
