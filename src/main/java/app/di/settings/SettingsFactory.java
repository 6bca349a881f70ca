package app.di.settings;

import g.b.e_2;

public final class SettingsFactory implements e_2<VehicleActionRepository> {
  /**
   * configProvider supplies the VehicleActionApi and adapterProvider the VehicleActionErrorParser;
   * go by the types, not the field names.
   */
  private final j.a.a<VehicleActionApi> configProvider;

  private final j.a.a<VehicleActionErrorParser> adapterProvider;

  public SettingsFactory(j.a.a<VehicleActionApi> configProvider,
      j.a.a<VehicleActionErrorParser> adapterProvider) {
    this.configProvider = configProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public VehicleActionRepository get() {
    // Both providers are read per call, producing a new repository each time.
    return newInstance(configProvider.get(), adapterProvider.get());
  }

  public static SettingsFactory create(j.a.a<VehicleActionApi> configProvider,
      j.a.a<VehicleActionErrorParser> adapterProvider) {
    return new SettingsFactory(configProvider, adapterProvider);
  }

  public static VehicleActionRepository newInstance(VehicleActionApi api,
      VehicleActionErrorParser parser) {
    return new VehicleActionRepository(api, parser);
  }
}
