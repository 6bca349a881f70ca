/*
 * Builds a new PhoneConfirmationFlow on each get() by taking a RegistrationRepository from the
 * held provider and passing it to the static helper.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PhoneConfirmationViewModel_Factory implements dagger.internal.Factory<PhoneConfirmationFlow> {

  private final javax.inject.Provider<RegistrationRepository> repositoryProvider;

  public PhoneConfirmationViewModel_Factory(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public PhoneConfirmationFlow get() {
    // The repository is looked up at call time, so a provider supplying a scoped instance lets
    // several flows share it.
    return newPhoneConfirmationFlow(repositoryProvider.get());
  }

  public static PhoneConfirmationViewModel_Factory create(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    return new PhoneConfirmationViewModel_Factory(repositoryProvider);
  }

  public static PhoneConfirmationFlow newPhoneConfirmationFlow(RegistrationRepository service) {
    return new PhoneConfirmationFlow(service);
  }
}
