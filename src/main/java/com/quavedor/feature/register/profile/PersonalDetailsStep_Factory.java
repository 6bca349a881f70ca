package com.quavedor.feature.register.profile;

import com.quavedor.register.core.data.RegistrationRepository;

public final class PersonalDetailsStep_Factory implements g.b.e_2<ProfilePresenter> {

  private final j.a.a<RegistrationRepository> repositoryProvider;

  public PersonalDetailsStep_Factory(j.a.a<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks repositoryProvider anew and returns a fresh ProfilePresenter. No instance is
   * kept here.
   */
  @Override public ProfilePresenter get() {
    return newProfilePresenter(repositoryProvider.get());
  }

  public static PersonalDetailsStep_Factory create(j.a.a<RegistrationRepository> repositoryProvider) {
    return new PersonalDetailsStep_Factory(repositoryProvider);
  }

  public static ProfilePresenter newProfilePresenter(RegistrationRepository repository) {
    return new ProfilePresenter(repository);
  }
}
