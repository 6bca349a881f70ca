/*
 * Produces RegistrationPresenter objects: get() draws a RegistrationRepository from the stored
 * provider, and the static helper constructs a new presenter around it, once per call.
 */
package com.quavedor.feature.register.phonenumberentry;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PhoneEntryViewModel_Factory implements dagger.internal.Factory<RegistrationPresenter> {

  private final javax.inject.Provider<RegistrationRepository> repositoryProvider;

  public PhoneEntryViewModel_Factory(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public RegistrationPresenter get() {
    return newRegistrationPresenter(repositoryProvider.get());
  }

  /**
   * create() and the constructor are interchangeable; newRegistrationPresenter can be called
   * directly when a repository is already at hand.
   */
  public static PhoneEntryViewModel_Factory create(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    return new PhoneEntryViewModel_Factory(repositoryProvider);
  }

  public static RegistrationPresenter newRegistrationPresenter(RegistrationRepository repository) {
    return new RegistrationPresenter(repository);
  }
}
