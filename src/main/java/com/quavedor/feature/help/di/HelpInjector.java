/*
 * Static setters that write dependencies straight into an existing SystemsFragment's fields, one
 * dependency per method, in no required order.
 */
package com.quavedor.feature.help.di;

import com.quavedor.common.StaticMapUrlBuilder;
import dagger.Lazy;

public final class HelpInjector {
  public static void setPresenterProvider(SystemsFragment instance,
      Lazy<SystemsPresenter> presenterProvider) {
    // Stores the Lazy itself, so the presenter is built only when the fragment first calls get().
    instance.presenter = presenterProvider;
  }

  public static void setTracker(SystemsFragment instance,
      StaticMapUrlBuilder staticMapUrlProvider) {
    instance.staticMapUrlProvider = staticMapUrlProvider;
  }
}
