/*
 * Builds a new mail presenter each time get() runs, taking a ProfileRepository from the held
 * provider and passing it to the presenter's constructor. The static create and createPresenter
 * methods build the factory, or build a presenter directly from a repository, with no factory
 * instance needed.
 */
package com.quavedor.feature.settings.editprofile.mail;

import app.profile.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MailPresenterFactory implements Factory<EditProfileMailPresenter> {
  private final Provider<ProfileRepository> viewModelProvider;

  public MailPresenterFactory(Provider<ProfileRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MailPresenterFactory create(Provider<ProfileRepository> viewModelProvider) {
    return new MailPresenterFactory(viewModelProvider);
  }

  public static EditProfileMailPresenter createPresenter(ProfileRepository repository) {
    return new EditProfileMailPresenter(repository);
  }

  @Override
  public EditProfileMailPresenter get() {
    return createPresenter(viewModelProvider.get());
  }
}
