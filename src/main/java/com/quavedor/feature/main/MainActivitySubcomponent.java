/*
 * Injection contract for MainActivity, with a Builder that makes its injector.
 */
package com.quavedor.feature.main;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent  extends AndroidInjector<MainActivity>{
    public interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
