/*
 * Injects a deferred presenter into a PolicyErrorDismissalViewGroup.
 */
package com.quavedor.feature.map.rental.views.errordismissal;

public final class DismissalViewInjector {
  public static void setListener(PolicyErrorDismissalViewGroup instance,
      dagger.Lazy<PolicyErrorDismissalPresenter> listener) {
    // Calls Lazy.get() only when invoked, so the presenter is built on first use.
    instance.presenter = listener::get;
  }
}
