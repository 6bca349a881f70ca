/*
 * Builds a fresh name presenter on every get() call from a ProfileRepository supplied by the held
 * provider. The static create and createPresenter methods let callers make the factory, or make a
 * presenter from a repository they already have.
 */
package com.quavedor.feature.settings.editprofile.name;

import app.profile.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NamePresenterFactory implements Factory<EditNamePresenter> {
  private final Provider<ProfileRepository> viewModelProvider;

  public NamePresenterFactory(Provider<ProfileRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static NamePresenterFactory create(Provider<ProfileRepository> viewModelProvider) {
    return new NamePresenterFactory(viewModelProvider);
  }

  public static EditNamePresenter createPresenter(ProfileRepository repository) {
    return new EditNamePresenter(repository);
  }

  @Override
  public EditNamePresenter get() {
    return createPresenter(viewModelProvider.get());
  }
}
