/*
 * Declares an injector for HelpFragment and a factory interface building one per fragment.
 */
package com.quavedor.feature.help;

import dagger.android.AndroidInjector;

public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
  interface Factory extends AndroidInjector.Factory<HelpFragment> {}
}
