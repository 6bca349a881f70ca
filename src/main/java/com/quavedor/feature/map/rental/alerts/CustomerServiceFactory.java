/*
 * Builds a CustomerServiceHandler from five dependencies: a dialer, a selector, an invoice
 * handler, an email confirmation API and a rental action handler. The factory holds one Provider
 * for each. get() resolves all five at call time and hands the results to newInstance, which
 * forwards them unchanged to the constructor. create() is a static alias for the constructor and
 * calls no provider, so none of the five needs to exist until the first get().
 */
package com.quavedor.feature.map.rental.alerts;

import app.profile.EmailConfirmationApi;
import app.rental.RentalActionHandler;

import com.quavedor.application.InvoiceHandler;
import com.quavedor.feature.customerservice.CustomerServiceDialer;
import com.quavedor.feature.customerservice.CustomerServiceSelector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerServiceFactory implements Factory<CustomerServiceHandler> {
  private final Provider<CustomerServiceDialer> serviceProvider;

  private final Provider<CustomerServiceSelector> ticketProvider;

  private final Provider<InvoiceHandler> appProvider;

  private final Provider<EmailConfirmationApi> trackerProvider;

  private final Provider<RentalActionHandler> loggerProvider;

  public CustomerServiceFactory(Provider<CustomerServiceDialer> serviceProvider,
      Provider<CustomerServiceSelector> ticketProvider, Provider<InvoiceHandler> appProvider,
      Provider<EmailConfirmationApi> trackerProvider, Provider<RentalActionHandler> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.ticketProvider = ticketProvider;
    this.appProvider = appProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CustomerServiceHandler get() {
    // All five providers are queried on each call, in constructor order, so this factory caches
    // nothing and returns a new handler every time.
    return newInstance(serviceProvider.get(), ticketProvider.get(), appProvider.get(), trackerProvider.get(), loggerProvider.get());
  }

  public static CustomerServiceFactory create(Provider<CustomerServiceDialer> serviceProvider,
      Provider<CustomerServiceSelector> ticketProvider, Provider<InvoiceHandler> appProvider,
      Provider<EmailConfirmationApi> trackerProvider, Provider<RentalActionHandler> loggerProvider) {
    return new CustomerServiceFactory(serviceProvider, ticketProvider, appProvider, trackerProvider, loggerProvider);
  }

  /**
   * The parameters are resolved instances, not providers, and go to the constructor in the order
   * received.
   */
  public static CustomerServiceHandler newInstance(CustomerServiceDialer serviceProvider,
      CustomerServiceSelector ticketProvider, InvoiceHandler appProvider,
      EmailConfirmationApi trackerProvider, RentalActionHandler loggerProvider) {
    return new CustomerServiceHandler(serviceProvider, ticketProvider, appProvider, trackerProvider, loggerProvider);
  }
}
