/*
 * Assigns injected values straight into fields of an InvoiceRequiringAuthenticationFragment, one
 * field per static method.
 */
package com.quavedor.feature.payment.invoice.requiringauth;

import app.factory.PaymentAuthenticatorProvider;
import dagger.Lazy;

public final class InvoiceRequiringAuthenticationFragmentInjector {
  public static void injectDependency(InvoiceRequiringAuthenticationFragment instance, PaymentAuthenticatorProvider paymentAuthFragmentFactory) {
    instance.paymentAuthFragmentFactory = paymentAuthFragmentFactory;
  }

  public static void injectPresenterProvider(InvoiceRequiringAuthenticationFragment instance,
      Lazy<InvoiceAuthenticationPresenter> presenterProvider) {
    // Stored as a Lazy, the presenter is built on its first get() and reused after that.
    instance.presenter = presenterProvider;
  }
}
