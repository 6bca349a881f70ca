package com.quavedor.feature.settings;

import app.configuration.ConfigurationRepository;
import app.profile.ProfileRepository;
import app.di.DistanceUnitRepository;

/**
 * Builds a new SettingsPresenter on every get(); nothing is cached between calls. Field names do
 * not match the types they hold: viewModelProvider holds SignOutCoordinator and accountProvider
 * holds DistanceUnitRepository.
 */
public final class SettingsViewFactory implements g.b.e_2<SettingsPresenter> {
  private final j.a.a<SignOutCoordinator> viewModelProvider;

  private final j.a.a<ProfileRepository> userProvider;

  private final j.a.a<ConfigurationRepository> settingsStoreProvider;

  private final j.a.a<DistanceUnitRepository> accountProvider;

  public SettingsViewFactory(j.a.a<SignOutCoordinator> viewModelProvider,
      j.a.a<ProfileRepository> userProvider,
      j.a.a<ConfigurationRepository> settingsStoreProvider,
      j.a.a<DistanceUnitRepository> accountProvider) {
    this.viewModelProvider = viewModelProvider;
    this.userProvider = userProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Order must stay coordinator, profile, configuration, distance unit, to match the
    // SettingsPresenter constructor.
    return newInstance(viewModelProvider.get(), userProvider.get(), settingsStoreProvider.get(), accountProvider.get());
  }

  public static SettingsViewFactory create(j.a.a<SignOutCoordinator> viewModelProvider,
      j.a.a<ProfileRepository> userProvider, j.a.a<ConfigurationRepository> settingsStoreProvider,
      j.a.a<DistanceUnitRepository> accountProvider) {
    return new SettingsViewFactory(viewModelProvider, userProvider, settingsStoreProvider, accountProvider);
  }

  /**
   * Builds the presenter from ready instances, without the stored sources.
   */
  public static SettingsPresenter newInstance(SignOutCoordinator viewModel, ProfileRepository user,
      ConfigurationRepository settingsStore, DistanceUnitRepository account) {
    return new SettingsPresenter(viewModel, user, settingsStore, account);
  }
}
