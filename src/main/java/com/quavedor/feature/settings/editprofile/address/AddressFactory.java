package com.quavedor.feature.settings.editprofile.address;

import app.profile.ProfileRepository;

/**
 * Each get() fetches a ProfileRepository and returns a new EditAddressPresenter; nothing is cached
 * between calls.
 */
public final class AddressFactory implements g.b.e_2<EditAddressPresenter> {
  private final j.a.a<ProfileRepository> dataProvider;

  public AddressFactory(j.a.a<ProfileRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public EditAddressPresenter get() {
    return newInstance(dataProvider.get());
  }

  public static AddressFactory create(j.a.a<ProfileRepository> dataProvider) {
    return new AddressFactory(dataProvider);
  }

  /**
   * Builds the presenter from a repository directly, without the stored source.
   */
  public static EditAddressPresenter newInstance(ProfileRepository data) {
    return new EditAddressPresenter(data);
  }
}
