/*
 * Supplies InvoiceAuthenticateRepository instances through Dagger's Factory interface, building
 * each one from an InvoiceAuthenticateApi and a PaymentApiErrorMapper. get() resolves both
 * providers and passes the results to newInstance, which calls the constructor directly, so code
 * outside the graph can build the repository the same way.
 */
package com.quavedor.feature.payment.invoice.requiringauth;

import app.factory.PaymentApiErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceRequiringAuthPresenterFactory implements Factory<InvoiceAuthenticateRepository> {
  private final Provider<InvoiceAuthenticateApi> interactorProvider;

  private final Provider<PaymentApiErrorMapper> helperProvider;

  public InvoiceRequiringAuthPresenterFactory(
      Provider<InvoiceAuthenticateApi> interactorProvider,
      Provider<PaymentApiErrorMapper> helperProvider) {
    this.interactorProvider = interactorProvider;
    this.helperProvider = helperProvider;
  }

  public static InvoiceRequiringAuthPresenterFactory create(
      Provider<InvoiceAuthenticateApi> interactorProvider,
      Provider<PaymentApiErrorMapper> helperProvider) {
    return new InvoiceRequiringAuthPresenterFactory(interactorProvider, helperProvider);
  }

  public static InvoiceAuthenticateRepository newInstance(InvoiceAuthenticateApi interactor,
      PaymentApiErrorMapper helper) {
    return new InvoiceAuthenticateRepository(interactor, helper);
  }

  @Override
  public InvoiceAuthenticateRepository get() {
    // No null check follows here, since a constructor call cannot return null.
    return newInstance(interactorProvider.get(), helperProvider.get());
  }
}
