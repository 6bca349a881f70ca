/*
 * Builds a new birth date presenter on every get() call by taking a ProfileRepository from the
 * held provider and passing it to the presenter's constructor. The static create and
 * createPresenter methods let callers build the factory, or a presenter from a repository they
 * already hold, without going through get().
 */
package com.quavedor.feature.settings.editprofile.birthdate;

import app.profile.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BirthDatePresenterFactory implements Factory<BirthDatePresenter> {
  private final Provider<ProfileRepository> viewModelProvider;

  public BirthDatePresenterFactory(Provider<ProfileRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static BirthDatePresenterFactory create(Provider<ProfileRepository> viewModelProvider) {
    return new BirthDatePresenterFactory(viewModelProvider);
  }

  public static BirthDatePresenter createPresenter(ProfileRepository repository) {
    return new BirthDatePresenter(repository);
  }

  @Override
  public BirthDatePresenter get() {
    return createPresenter(viewModelProvider.get());
  }
}
