/*
 * Builds a VehicleActionRepository from a VehicleActionApi and a VehicleActionErrorParser obtained
 * through providers. get queries the api provider first and then the parser provider, and passes
 * both to newInstance. create and the constructor only store the providers, so nothing is resolved
 * before get.
 */
package app.di.settings;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<VehicleActionRepository> {
  /**
   * Supplies the VehicleActionApi, the repository's first argument.
   */
  private final javax.inject.Provider<VehicleActionApi> configProvider;

  /**
   * Supplies the VehicleActionErrorParser, the repository's second argument.
   */
  private final javax.inject.Provider<VehicleActionErrorParser> adapterProvider;

  public SettingsFactory(javax.inject.Provider<VehicleActionApi> configProvider,
      javax.inject.Provider<VehicleActionErrorParser> adapterProvider) {
    this.configProvider = configProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public VehicleActionRepository get() {
    return newInstance(configProvider.get(), adapterProvider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<VehicleActionApi> configProvider,
      javax.inject.Provider<VehicleActionErrorParser> adapterProvider) {
    return new SettingsFactory(configProvider, adapterProvider);
  }

  public static VehicleActionRepository newInstance(VehicleActionApi api,
      VehicleActionErrorParser parser) {
    return new VehicleActionRepository(api, parser);
  }
}
