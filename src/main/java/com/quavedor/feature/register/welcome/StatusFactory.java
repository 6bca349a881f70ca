package com.quavedor.feature.register.welcome;

import com.quavedor.register.core.data.RegistrationRepository;

/**
 * Each get() fetches a RegistrationRepository and returns a new RegisterWelcomePresenter; nothing
 * is cached between calls.
 */
public final class StatusFactory implements g.b.e_2<RegisterWelcomePresenter> {
  private final j.a.a<RegistrationRepository> dataProvider;

  public StatusFactory(j.a.a<RegistrationRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public RegisterWelcomePresenter get() {
    return newInstance(dataProvider.get());
  }

  public static StatusFactory create(j.a.a<RegistrationRepository> dataProvider) {
    return new StatusFactory(dataProvider);
  }

  /**
   * Builds the presenter from a repository directly, without the stored source.
   */
  public static RegisterWelcomePresenter newInstance(RegistrationRepository data) {
    return new RegisterWelcomePresenter(data);
  }
}
