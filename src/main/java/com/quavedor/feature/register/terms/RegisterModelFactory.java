/*
 * Builds a TermsPresenter from a RegistrationRepository held behind a provider. get resolves the
 * provider and passes the repository to newInstance, so each call returns a new presenter. create
 * is a static shortcut for the constructor.
 */
package com.quavedor.feature.register.terms;

import com.quavedor.register.core.data.RegistrationRepository;

public final class RegisterModelFactory implements dagger.internal.Factory<TermsPresenter> {
  private final javax.inject.Provider<RegistrationRepository> dataProvider;

  public RegisterModelFactory(javax.inject.Provider<RegistrationRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public TermsPresenter get() {
    return newInstance(dataProvider.get());
  }

  public static RegisterModelFactory create(javax.inject.Provider<RegistrationRepository> dataProvider) {
    return new RegisterModelFactory(dataProvider);
  }

  /**
   * Callers that already hold a repository can build the presenter here without going through a
   * provider.
   */
  public static TermsPresenter newInstance(RegistrationRepository data) {
    return new TermsPresenter(data);
  }
}
