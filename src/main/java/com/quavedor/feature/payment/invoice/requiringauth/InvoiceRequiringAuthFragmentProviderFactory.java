/*
 * Builds an InvoiceAuthenticationPresenter for Dagger by delegating to createPresenter on the held
 * InvoiceAuthenticationPresenterFactory module. get() pulls a fragment and an
 * InvoiceAuthenticateRepository from the two providers on each call and hands them, with the
 * module, to the static newInstance. Code outside a factory instance can also call newInstance
 * directly. No state is kept besides the three references set at construction.
 */
package com.quavedor.feature.payment.invoice.requiringauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceRequiringAuthFragmentProviderFactory implements Factory<InvoiceAuthenticationPresenter> {
  private final InvoiceAuthenticationPresenterFactory module;

  private final Provider<InvoiceRequiringAuthenticationFragment> fragmentProvider;

  private final Provider<InvoiceAuthenticateRepository> presenterProvider;

  public InvoiceRequiringAuthFragmentProviderFactory(InvoiceAuthenticationPresenterFactory module,
      Provider<InvoiceRequiringAuthenticationFragment> fragmentProvider,
      Provider<InvoiceAuthenticateRepository> presenterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static InvoiceRequiringAuthFragmentProviderFactory create(
      InvoiceAuthenticationPresenterFactory module,
      Provider<InvoiceRequiringAuthenticationFragment> fragmentProvider,
      Provider<InvoiceAuthenticateRepository> presenterProvider) {
    return new InvoiceRequiringAuthFragmentProviderFactory(module, fragmentProvider, presenterProvider);
  }

  /**
   * Proxies {@link InvoiceAuthenticationPresenterFactory#createPresenter(InvoiceRequiringAuthenticationFragment, InvoiceAuthenticateRepository)}.
   */
  public static InvoiceAuthenticationPresenter newInstance(
      InvoiceAuthenticationPresenterFactory instance, InvoiceRequiringAuthenticationFragment fragment,
      InvoiceAuthenticateRepository presenter) {
    InvoiceAuthenticationPresenter result = instance.createPresenter(fragment, presenter);
    // Throws at once if createPresenter returned null, so a missing presenter fails here rather
    // than later inside the fragment.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

  @Override
  public InvoiceAuthenticationPresenter get() {
    // Both providers are asked anew on every call; whether that yields fresh objects depends on
    // how they are bound.
    return newInstance(module, fragmentProvider.get(), presenterProvider.get());
  }
}
