/*
 * Fills a HelpFragment's dependencies: the customer service dialer, the flavor config, a lazy
 * presenter, a rental action handler and a static map URL builder. Each method sets one
 * dependency, and the methods share no state, so they can run in any order.
 */
package com.quavedor.feature.help;

import app.config.map.BaseConfig;
import app.rental.RentalActionHandler;
import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.feature.customerservice.CustomerServiceDialer;

public final class HelpFragmentMembersInjector {
  public static void injectCustomerService(HelpFragment fragment, CustomerServiceDialer customerServiceDialer) {
    fragment.customerServiceDialer = customerServiceDialer;
  }

  public static void injectTracker(HelpFragment fragment, BaseConfig flavorConfig) {
    fragment.flavorConfig = flavorConfig;
  }

  /**
   * The presenter handle is lazy, so the HelpPresenter is only built when the fragment first reads
   * it.
   */
  public static void injectInjector(HelpFragment fragment, dagger.Lazy<HelpPresenter> presenterProvider) {
    fragment.presenter = presenterProvider;
  }

  public static void injectSubscription(HelpFragment fragment, RentalActionHandler rentalActionHandler) {
    // This goes through a setter rather than a direct field write, so any logic in
    // setCustomerServiceCallback runs at injection time.
    fragment.setCustomerServiceCallback(rentalActionHandler);
  }

  public static void injectSettings(HelpFragment fragment, StaticMapUrlBuilder staticMapUrlProvider) {
    fragment.staticMapUrlProvider = staticMapUrlProvider;
  }
}
