/*
 * Builds HelpPresenter objects from three providers: a customer service selector, a RentalStream
 * and a RentalSystemStore. The providers are stored without being called. Each get resolves them
 * in that order, and newInstance passes them to the HelpPresenter constructor. Every call produces
 * a new presenter.
 */
package com.quavedor.feature.help;

import app.di.location.RentalSystemStore;
import com.quavedor.feature.customerservice.CustomerServiceSelector;
import javax.inject.Provider;

public final class HelpPresenterFactory implements dagger.internal.Factory<HelpPresenter> {
  private final Provider<CustomerServiceSelector> customerServiceProvider;

  /**
   * Yields the RentalStream; HelpViewModelFactory in this package is one way to build such a
   * stream.
   */
  private final Provider<RentalStream> storeProvider;

  private final Provider<RentalSystemStore> configProvider;

  public HelpPresenterFactory(Provider<CustomerServiceSelector> customerServiceProvider,
      Provider<RentalStream> storeProvider, Provider<RentalSystemStore> configProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static HelpPresenterFactory create(Provider<CustomerServiceSelector> customerServiceProvider,
      Provider<RentalStream> storeProvider, Provider<RentalSystemStore> configProvider) {
    return new HelpPresenterFactory(customerServiceProvider, storeProvider, configProvider);
  }

  /**
   * Argument order matches the HelpPresenter constructor: selector, stream, then store.
   */
  public static HelpPresenter newInstance(CustomerServiceSelector customerService,
      RentalStream store, RentalSystemStore config) {
    return new HelpPresenter(customerService, store, config);
  }

  @Override
  public HelpPresenter get() {
    // Queries each provider once per call, left to right; nothing is cached.
    return newInstance(customerServiceProvider.get(), storeProvider.get(), configProvider.get());
  }
}
