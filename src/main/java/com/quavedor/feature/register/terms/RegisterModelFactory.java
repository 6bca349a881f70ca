package com.quavedor.feature.register.terms;

import com.quavedor.register.core.data.RegistrationRepository;

/**
 * Each get() call fetches a RegistrationRepository and builds a new TermsPresenter; nothing is
 * cached between calls.
 */
public final class RegisterModelFactory implements g.b.e_2<TermsPresenter> {
  private final j.a.a<RegistrationRepository> dataProvider;

  public RegisterModelFactory(j.a.a<RegistrationRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public TermsPresenter get() {
    return newInstance(dataProvider.get());
  }

  public static RegisterModelFactory create(j.a.a<RegistrationRepository> dataProvider) {
    return new RegisterModelFactory(dataProvider);
  }

  /**
   * Builds the presenter from a repository directly, without the stored source.
   */
  public static TermsPresenter newInstance(RegistrationRepository data) {
    return new TermsPresenter(data);
  }
}
