/*
 * Builds RentalStream objects from an ActivityController and a ProfileRepository, each taken from
 * its provider. Each get resolves the controller first, then the repository, and passes both to
 * the RentalStream constructor, so every call gives a new stream.
 */
package com.quavedor.feature.help;

import app.checkout.ActivityController;
import app.profile.ProfileRepository;
import javax.inject.Provider;

public final class HelpViewModelFactory implements dagger.internal.Factory<RentalStream> {
  private final Provider<ActivityController> clientProvider;

  private final Provider<ProfileRepository> gatewayProvider;

  public HelpViewModelFactory(Provider<ActivityController> clientProvider,
      Provider<ProfileRepository> gatewayProvider) {
    this.clientProvider = clientProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static HelpViewModelFactory create(Provider<ActivityController> clientProvider,
      Provider<ProfileRepository> gatewayProvider) {
    return new HelpViewModelFactory(clientProvider, gatewayProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static RentalStream newInstance(ActivityController client, ProfileRepository gateway) {
    return new RentalStream(client, gateway);
  }

  @Override
  public RentalStream get() {
    // Fetches both dependencies again on every call.
    return newInstance(clientProvider.get(), gatewayProvider.get());
  }
}
