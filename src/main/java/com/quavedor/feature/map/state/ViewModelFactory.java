/*
 * Builds a VehicleMapStateFactory from a RentalSystemStore, a HubZoneRequester and a
 * ZoneIncentiveDataProvider, the same hub-zone and zone-incentive types that PresenterFactory
 * feeds to VehicleMapPresenter. get() resolves the three providers when called and builds a new
 * VehicleMapStateFactory from them each time.
 */
package com.quavedor.feature.map.state;

import com.quavedor.feature.map.di.rental.HubZoneRequester;
import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider;
import app.di.location.RentalSystemStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<VehicleMapStateFactory> {
  private final Provider<RentalSystemStore> systemStoreProvider;

  /**
   * Supplies the HubZoneRequester, the second constructor argument.
   */
  private final Provider<HubZoneRequester> stateProvider;

  /**
   * Supplies the ZoneIncentiveDataProvider, the third constructor argument.
   */
  private final Provider<ZoneIncentiveDataProvider> actionProvider;

  public ViewModelFactory(Provider<RentalSystemStore> systemStoreProvider,
      Provider<HubZoneRequester> stateProvider, Provider<ZoneIncentiveDataProvider> actionProvider) {
    this.systemStoreProvider = systemStoreProvider;
    this.stateProvider = stateProvider;
    this.actionProvider = actionProvider;
  }

  public static ViewModelFactory create(Provider<RentalSystemStore> systemStoreProvider,
      Provider<HubZoneRequester> stateProvider, Provider<ZoneIncentiveDataProvider> actionProvider) {
    return new ViewModelFactory(systemStoreProvider, stateProvider, actionProvider);
  }

  public static VehicleMapStateFactory newInstance(RentalSystemStore rentalSystemStore,
      HubZoneRequester hubZoneRequester, ZoneIncentiveDataProvider zoneIncentiveDataProvider) {
    // Arguments follow the order of the VehicleMapStateFactory constructor, and this method adds
    // no checks of its own.
    return new VehicleMapStateFactory(rentalSystemStore, hubZoneRequester, zoneIncentiveDataProvider);
  }

  @Override
  public VehicleMapStateFactory get() {
    return newInstance(systemStoreProvider.get(), stateProvider.get(), actionProvider.get());
  }
}
