package app.di.presenters;

import app.profile.ProfileRepository;

import g.b.e_2;

public final class ViewModelFactory implements e_2<ReferralStateProvider> {
  private final j.a.a<ProfileRepository> repositoryProvider;

  public ViewModelFactory(j.a.a<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralStateProvider get() {
    // Each call reads repositoryProvider again and constructs a separate ReferralStateProvider; no
    // instance is kept between calls.
    return newInstance(repositoryProvider.get());
  }

  public static ViewModelFactory create(j.a.a<ProfileRepository> repositoryProvider) {
    return new ViewModelFactory(repositoryProvider);
  }

  public static ReferralStateProvider newInstance(ProfileRepository repository) {
    return new ReferralStateProvider(repository);
  }
}
