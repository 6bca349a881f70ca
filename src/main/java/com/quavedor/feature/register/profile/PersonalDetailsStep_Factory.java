/*
 * Produces a new ProfilePresenter on each get() call, wiring it to a RegistrationRepository taken
 * from the held provider at that moment.
 */
package com.quavedor.feature.register.profile;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PersonalDetailsStep_Factory implements dagger.internal.Factory<ProfilePresenter> {

  private final javax.inject.Provider<RegistrationRepository> repositoryProvider;

  public PersonalDetailsStep_Factory(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public ProfilePresenter get() {
    return newProfilePresenter(repositoryProvider.get());
  }

  public static PersonalDetailsStep_Factory create(javax.inject.Provider<RegistrationRepository> repositoryProvider) {
    return new PersonalDetailsStep_Factory(repositoryProvider);
  }

  /**
   * Keeps construction in one place, for both get() and direct callers that already hold a
   * repository.
   */
  public static ProfilePresenter newProfilePresenter(RegistrationRepository repository) {
    return new ProfilePresenter(repository);
  }
}
