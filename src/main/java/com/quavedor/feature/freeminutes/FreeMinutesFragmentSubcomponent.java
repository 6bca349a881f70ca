/*
 * Declares an injector for FreeMinutesFragment and a factory interface that creates one per
 * fragment.
 */
package com.quavedor.feature.freeminutes;

import dagger.android.AndroidInjector;

public interface FreeMinutesFragmentSubcomponent extends AndroidInjector<FreeMinutesFragment> {
  interface Factory extends AndroidInjector.Factory<FreeMinutesFragment> {}
}
