/*
 * Fills a FreeMinutesFragment's analytics field and its lazily built presenter; the two methods
 * write separate fields, so their call order does not matter.
 */
package com.quavedor.feature.freeminutes;

import analytics.tracking.Analytics;

public final class FreeMinutesFragmentMembersInjector {
  public static void injectRepository(FreeMinutesFragment fragment, Analytics analytics) {
    fragment.analytics = analytics;
  }

  public static void injectInjector(FreeMinutesFragment fragment, dagger.Lazy<PromoCodePresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }
}
