/*
 * Declares the injector for FinalizeFragment, with a Builder creating one injector per fragment
 * instance.
 */
package com.quavedor.feature.register.finalize;

import dagger.android.AndroidInjector;

public interface FinalizingSubcomponent extends AndroidInjector<FinalizeFragment> {

  interface Builder extends AndroidInjector.Factory<FinalizeFragment> {
  }
}
