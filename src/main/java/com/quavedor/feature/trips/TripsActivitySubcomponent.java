/*
 * Declares the injector for TripsActivity, whose Builder serves as the AndroidInjector.Factory
 * that creates it.
 */
package com.quavedor.feature.trips;

import dagger.android.AndroidInjector;

public interface TripsActivitySubcomponent extends AndroidInjector<TripsActivity> {

    interface Builder extends AndroidInjector.Factory<TripsActivity> { }
}
