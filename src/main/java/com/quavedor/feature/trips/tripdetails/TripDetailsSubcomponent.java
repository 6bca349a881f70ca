/*
 * Declares the injector for TripDetailsFragment, whose Builder serves as the
 * AndroidInjector.Factory that creates it.
 */
package com.quavedor.feature.trips.tripdetails;

import dagger.android.AndroidInjector;

public interface TripDetailsSubcomponent extends AndroidInjector<TripDetailsFragment> {

    interface Builder extends AndroidInjector.Factory<TripDetailsFragment> { }
}
