/*
 * Creates PhoneConfirmationPresenter objects by resolving a ResendCodeStateReducer and a
 * PhoneConfirmationFlow from their providers on every get() call and passing both to the
 * presenter's constructor.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

public final class PhoneConfirmationPresenter_Factory implements dagger.internal.Factory<PhoneConfirmationPresenter> {

  private final javax.inject.Provider<ResendCodeStateReducer> interactorProvider;

  private final javax.inject.Provider<PhoneConfirmationFlow> viewModelProvider;

  public PhoneConfirmationPresenter_Factory(javax.inject.Provider<ResendCodeStateReducer> interactorProvider,
      javax.inject.Provider<PhoneConfirmationFlow> viewModelProvider) {
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override public PhoneConfirmationPresenter get() {
    // Both dependencies are fetched from the providers each time; whether they are shared depends
    // on how those providers were scoped.
    return newPhoneConfirmationPresenter(interactorProvider.get(), viewModelProvider.get());
  }

  public static PhoneConfirmationPresenter_Factory create(javax.inject.Provider<ResendCodeStateReducer> interactorProvider,
      javax.inject.Provider<PhoneConfirmationFlow> viewModelProvider) {
    return new PhoneConfirmationPresenter_Factory(interactorProvider, viewModelProvider);
  }

  /**
   * Static entry point lets callers build the presenter without a factory instance.
   */
  public static PhoneConfirmationPresenter newPhoneConfirmationPresenter(ResendCodeStateReducer interactor,
      PhoneConfirmationFlow viewModel) {
    return new PhoneConfirmationPresenter(interactor, viewModel);
  }
}
