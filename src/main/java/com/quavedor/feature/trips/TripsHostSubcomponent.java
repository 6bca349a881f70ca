/*
 * Declares the injector for TripsFragment, whose Builder serves as the AndroidInjector.Factory
 * that creates it.
 */
package com.quavedor.feature.trips;

import dagger.android.AndroidInjector;

public interface TripsHostSubcomponent extends AndroidInjector<TripsFragment> {

    interface Builder extends AndroidInjector.Factory<TripsFragment> { }
}
