/*
 * Builds an EditAddressPresenter from a ProfileRepository held behind a provider. get resolves the
 * provider and passes the repository to newInstance, so each call returns a new presenter. create
 * is a static shortcut for the constructor.
 */
package com.quavedor.feature.settings.editprofile.address;

import app.profile.ProfileRepository;

public final class AddressFactory implements dagger.internal.Factory<EditAddressPresenter> {
  private final javax.inject.Provider<ProfileRepository> dataProvider;

  public AddressFactory(javax.inject.Provider<ProfileRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public EditAddressPresenter get() {
    return newInstance(dataProvider.get());
  }

  public static AddressFactory create(javax.inject.Provider<ProfileRepository> dataProvider) {
    return new AddressFactory(dataProvider);
  }

  /**
   * Callers that already hold a repository can build the presenter here directly.
   */
  public static EditAddressPresenter newInstance(ProfileRepository data) {
    return new EditAddressPresenter(data);
  }
}
