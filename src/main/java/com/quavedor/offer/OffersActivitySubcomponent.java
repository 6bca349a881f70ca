/*
 * Declares an AndroidInjector for OffersActivity and a nested Builder that is an
 * AndroidInjector.Factory for the same activity, neither adding members.
 */
package com.quavedor.offer;

import dagger.android.AndroidInjector;

public interface OffersActivitySubcomponent extends AndroidInjector<OffersActivity> {
    interface Builder extends AndroidInjector.Factory<OffersActivity> {
    }
}
