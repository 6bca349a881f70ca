/*
 * Builds a new password presenter on every get() call. Unlike the other edit screens, it takes a
 * PasswordUpdateRepository from the held provider rather than a ProfileRepository. The static
 * create and createPresenter methods build the factory, or build a presenter from a repository the
 * caller already holds.
 */
package com.quavedor.feature.settings.editprofile.password;

import app.password.update.PasswordUpdateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<EditPasswordPresenter> {
  private final Provider<PasswordUpdateRepository> viewModelProvider;

  public PasswordPresenterFactory(Provider<PasswordUpdateRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static PasswordPresenterFactory create(
      Provider<PasswordUpdateRepository> viewModelProvider) {
    return new PasswordPresenterFactory(viewModelProvider);
  }

  public static EditPasswordPresenter createPresenter(PasswordUpdateRepository repository) {
    return new EditPasswordPresenter(repository);
  }

  @Override
  public EditPasswordPresenter get() {
    return createPresenter(viewModelProvider.get());
  }
}
