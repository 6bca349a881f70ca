/*
 * Builds ResetPasswordPresenter objects, each from a PasswordResetRepository taken from the
 * provider when get() runs; create() only wraps the provider.
 */
package com.quavedor.feature.login.fragment;

import app.password.reset.PasswordResetRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginFragmentPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final Provider<PasswordResetRepository> repository;

  public LoginFragmentPresenterFactory(Provider<PasswordResetRepository> repository) {
    this.repository = repository;
  }

  public static LoginFragmentPresenterFactory create(
      Provider<PasswordResetRepository> repository) {
    return new LoginFragmentPresenterFactory(repository);
  }

  /**
   * Usable without a provider when the repository is already at hand.
   */
  public static ResetPasswordPresenter newInstance(PasswordResetRepository repository) {
    return new ResetPasswordPresenter(repository);
  }

  @Override
  public ResetPasswordPresenter get() {
    return newInstance(repository.get());
  }
}
