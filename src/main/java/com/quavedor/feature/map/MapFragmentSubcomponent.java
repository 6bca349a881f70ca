/*
 * Injection contract for MainMapFragment, with a Builder that makes its injector.
 */
package com.quavedor.feature.map;

import dagger.android.AndroidInjector;

public interface MapFragmentSubcomponent  extends AndroidInjector<MainMapFragment>{
    public interface Builder extends AndroidInjector.Factory<MainMapFragment> {
    }
}
