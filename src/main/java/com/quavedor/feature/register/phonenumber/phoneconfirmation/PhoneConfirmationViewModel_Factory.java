package com.quavedor.feature.register.phonenumber.phoneconfirmation;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PhoneConfirmationViewModel_Factory implements g.b.e_2<PhoneConfirmationFlow> {

  private final j.a.a<RegistrationRepository> repositoryProvider;

  public PhoneConfirmationViewModel_Factory(j.a.a<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks repositoryProvider anew and returns a fresh PhoneConfirmationFlow. No instance
   * is kept.
   */
  @Override public PhoneConfirmationFlow get() {
    return newPhoneConfirmationFlow(repositoryProvider.get());
  }

  public static PhoneConfirmationViewModel_Factory create(j.a.a<RegistrationRepository> repositoryProvider) {
    return new PhoneConfirmationViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a flow can be built with no factory instance at hand.
   */
  public static PhoneConfirmationFlow newPhoneConfirmationFlow(RegistrationRepository service) {
    return new PhoneConfirmationFlow(service);
  }
}
