package com.quavedor.feature.register.phonenumber.phoneconfirmation;

public final class PhoneConfirmationPresenter_Factory implements g.b.e_2<PhoneConfirmationPresenter> {

  private final j.a.a<ResendCodeStateReducer> interactorProvider;

  private final j.a.a<PhoneConfirmationFlow> viewModelProvider;

  public PhoneConfirmationPresenter_Factory(j.a.a<ResendCodeStateReducer> interactorProvider,
      j.a.a<PhoneConfirmationFlow> viewModelProvider) {
    this.interactorProvider = interactorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Asks interactorProvider before viewModelProvider on every call. The presenter takes the
   * reducer first and the flow second.
   */
  @Override public PhoneConfirmationPresenter get() {
    return newPhoneConfirmationPresenter(interactorProvider.get(), viewModelProvider.get());
  }

  public static PhoneConfirmationPresenter_Factory create(j.a.a<ResendCodeStateReducer> interactorProvider,
      j.a.a<PhoneConfirmationFlow> viewModelProvider) {
    return new PhoneConfirmationPresenter_Factory(interactorProvider, viewModelProvider);
  }

  /**
   * Static, so a presenter can be built from ready instances with no factory.
   */
  public static PhoneConfirmationPresenter newPhoneConfirmationPresenter(ResendCodeStateReducer interactor,
      PhoneConfirmationFlow viewModel) {
    return new PhoneConfirmationPresenter(interactor, viewModel);
  }
}
