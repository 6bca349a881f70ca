/*
 * Builds a SettingsPresenter from a SignOutCoordinator, a ProfileRepository, a
 * ConfigurationRepository and a DistanceUnitRepository, each held as a provider. get resolves all
 * four at call time, in constructor order, and passes them to newInstance. No instance is cached,
 * so each call yields a fresh presenter, and a fresh coordinator too if that provider builds one
 * per call.
 */
package com.quavedor.feature.settings;

import app.configuration.ConfigurationRepository;
import app.profile.ProfileRepository;
import app.di.DistanceUnitRepository;

public final class SettingsViewFactory implements dagger.internal.Factory<SettingsPresenter> {
  /**
   * Holds the SignOutCoordinator, the first constructor argument.
   */
  private final javax.inject.Provider<SignOutCoordinator> viewModelProvider;

  /**
   * Holds the ProfileRepository, passed second.
   */
  private final javax.inject.Provider<ProfileRepository> userProvider;

  /**
   * Holds the ConfigurationRepository, passed third.
   */
  private final javax.inject.Provider<ConfigurationRepository> settingsStoreProvider;

  /**
   * Holds the DistanceUnitRepository, passed fourth.
   */
  private final javax.inject.Provider<DistanceUnitRepository> accountProvider;

  public SettingsViewFactory(javax.inject.Provider<SignOutCoordinator> viewModelProvider,
      javax.inject.Provider<ProfileRepository> userProvider,
      javax.inject.Provider<ConfigurationRepository> settingsStoreProvider,
      javax.inject.Provider<DistanceUnitRepository> accountProvider) {
    this.viewModelProvider = viewModelProvider;
    this.userProvider = userProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The get calls follow the parameter order of newInstance. Since all four types differ, a
    // misplaced provider would not compile.
    return newInstance(viewModelProvider.get(), userProvider.get(), settingsStoreProvider.get(), accountProvider.get());
  }

  public static SettingsViewFactory create(javax.inject.Provider<SignOutCoordinator> viewModelProvider,
      javax.inject.Provider<ProfileRepository> userProvider, javax.inject.Provider<ConfigurationRepository> settingsStoreProvider,
      javax.inject.Provider<DistanceUnitRepository> accountProvider) {
    return new SettingsViewFactory(viewModelProvider, userProvider, settingsStoreProvider, accountProvider);
  }

  public static SettingsPresenter newInstance(SignOutCoordinator viewModel, ProfileRepository user,
      ConfigurationRepository settingsStore, DistanceUnitRepository account) {
    return new SettingsPresenter(viewModel, user, settingsStore, account);
  }
}
