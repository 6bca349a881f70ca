/*
 * Assigns the FinalizePresenter to a FinalizeFragment as a Lazy, so it is built only when first
 * requested.
 */
package com.quavedor.feature.register.finalize;

import dagger.Lazy;

public final class FinalizingFragmentInjector {
  public static void injectDelegateProvider(FinalizeFragment instance,
      Lazy<FinalizePresenter> presenterProvider) {
    instance.presenter = presenterProvider;
  }
}
