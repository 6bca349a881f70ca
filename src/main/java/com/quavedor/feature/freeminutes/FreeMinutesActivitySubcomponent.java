/*
 * Declares an injector for FreeMinutesActivity and a factory interface creating one per activity.
 */
package com.quavedor.feature.freeminutes;

import dagger.android.AndroidInjector;

public interface FreeMinutesActivitySubcomponent extends AndroidInjector<FreeMinutesActivity> {
  interface Factory extends AndroidInjector.Factory<FreeMinutesActivity> {}
}
