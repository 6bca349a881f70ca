/*
 * Declares the injector for InvoiceRequiringAuthenticationFragment, with a Builder that creates
 * one injector per fragment instance.
 */
package com.quavedor.feature.payment.invoice.requiringauth;

import dagger.android.AndroidInjector;

public interface InvoiceRequiringAuthenticationFragmentSubcomponent
    extends AndroidInjector<InvoiceRequiringAuthenticationFragment> {

  interface Builder extends AndroidInjector.Factory<InvoiceRequiringAuthenticationFragment> {
  }
}
