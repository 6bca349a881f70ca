/*
 * Builds a RegisterWelcomePresenter from a RegistrationRepository held behind a provider. get
 * resolves the provider and passes the repository to newInstance, so each call returns a new
 * presenter. create is a static shortcut for the constructor.
 */
package com.quavedor.feature.register.welcome;

import com.quavedor.register.core.data.RegistrationRepository;

public final class StatusFactory implements dagger.internal.Factory<RegisterWelcomePresenter> {
  private final javax.inject.Provider<RegistrationRepository> dataProvider;

  public StatusFactory(javax.inject.Provider<RegistrationRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public RegisterWelcomePresenter get() {
    return newInstance(dataProvider.get());
  }

  public static StatusFactory create(javax.inject.Provider<RegistrationRepository> dataProvider) {
    return new StatusFactory(dataProvider);
  }

  /**
   * Callers that already hold a repository can build the presenter here without a provider.
   */
  public static RegisterWelcomePresenter newInstance(RegistrationRepository data) {
    return new RegisterWelcomePresenter(data);
  }
}
