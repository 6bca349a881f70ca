/*
 * Supplies ReferralStateProvider objects to Dagger, each built around the ProfileRepository its
 * provider returns. get delegates to the static newInstance, which constructs a new object on
 * every call and can also be used without a provider.
 */
package app.di.presenters;

import app.profile.ProfileRepository;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<ReferralStateProvider> {
  private final javax.inject.Provider<ProfileRepository> repositoryProvider;

  public ViewModelFactory(javax.inject.Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralStateProvider get() {
    return newInstance(repositoryProvider.get());
  }

  public static ViewModelFactory create(javax.inject.Provider<ProfileRepository> repositoryProvider) {
    return new ViewModelFactory(repositoryProvider);
  }

  public static ReferralStateProvider newInstance(ProfileRepository repository) {
    return new ReferralStateProvider(repository);
  }
}
