package app.di.location;

import app.configuration.ConfigurationRepository;
import app.profile.ProfileRepository;
import com.quavedor.location.LocationRepository;

import g.b.e_2;

public final class LocationPresenterFactory implements e_2<RentalSystemStore> {
  /**
   * Despite its name, this provider yields a ConfigurationRepository, which becomes the first
   * RentalSystemStore argument.
   */
  private final j.a.a<ConfigurationRepository> clientProvider;

  private final j.a.a<LocationRepository> locationProvider;

  private final j.a.a<ProfileRepository> repositoryProvider;

  public LocationPresenterFactory(j.a.a<ConfigurationRepository> clientProvider,
      j.a.a<LocationRepository> locationProvider,
      j.a.a<ProfileRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RentalSystemStore get() {
    // All three providers are read on every call, in constructor order, so each new store gets
    // what they return at that moment.
    return newInstance(clientProvider.get(), locationProvider.get(), repositoryProvider.get());
  }

  public static LocationPresenterFactory create(j.a.a<ConfigurationRepository> clientProvider,
      j.a.a<LocationRepository> locationProvider,
      j.a.a<ProfileRepository> repositoryProvider) {
    return new LocationPresenterFactory(clientProvider, locationProvider, repositoryProvider);
  }

  public static RentalSystemStore newInstance(ConfigurationRepository client,
      LocationRepository locationRepository, ProfileRepository repository) {
    return new RentalSystemStore(client, locationRepository, repository);
  }
}
