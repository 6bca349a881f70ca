/*
 * Builds a RentalSystemStore from a ConfigurationRepository, a LocationRepository and a
 * ProfileRepository, each supplied through a javax.inject Provider, as a Dagger Factory. The
 * constructor and create only store the three providers, so nothing is built until get runs. get
 * pulls one value from each provider and hands them to the static newInstance. Callers that
 * already hold the three objects can call newInstance directly.
 */
package app.di.location;

import app.configuration.ConfigurationRepository;
import app.profile.ProfileRepository;
import com.quavedor.location.LocationRepository;

import dagger.internal.Factory;

public final class LocationPresenterFactory implements Factory<RentalSystemStore> {
  /**
   * Supplies the ConfigurationRepository that becomes the store's first constructor argument.
   */
  private final javax.inject.Provider<ConfigurationRepository> clientProvider;

  private final javax.inject.Provider<LocationRepository> locationProvider;

  private final javax.inject.Provider<ProfileRepository> repositoryProvider;

  public LocationPresenterFactory(javax.inject.Provider<ConfigurationRepository> clientProvider,
      javax.inject.Provider<LocationRepository> locationProvider,
      javax.inject.Provider<ProfileRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call asks all three providers again and returns a new store. Java evaluates arguments
   * left to right, so the providers are queried in field order: configuration, location, profile.
   */
  @Override
  public RentalSystemStore get() {
    return newInstance(clientProvider.get(), locationProvider.get(), repositoryProvider.get());
  }

  public static LocationPresenterFactory create(javax.inject.Provider<ConfigurationRepository> clientProvider,
      javax.inject.Provider<LocationRepository> locationProvider,
      javax.inject.Provider<ProfileRepository> repositoryProvider) {
    return new LocationPresenterFactory(clientProvider, locationProvider, repositoryProvider);
  }

  public static RentalSystemStore newInstance(ConfigurationRepository client,
      LocationRepository locationRepository, ProfileRepository repository) {
    return new RentalSystemStore(client, locationRepository, repository);
  }
}
