/*
 * Builds EmailPasswordPresenter instances for Dagger from a single RegistrationRepository. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor, so
 * every call produces a new presenter.
 */
package com.quavedor.feature.register.emailpassword;

import com.quavedor.register.core.data.RegistrationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidationPresenterFactory implements Factory<EmailPasswordPresenter> {
  private final Provider<RegistrationRepository> repositoryProvider;

  public ValidationPresenterFactory(Provider<RegistrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ValidationPresenterFactory create(Provider<RegistrationRepository> repositoryProvider) {
    return new ValidationPresenterFactory(repositoryProvider);
  }

  /**
   * Static, so a presenter can be built from a repository without a factory or a provider.
   */
  public static EmailPasswordPresenter newInstance(RegistrationRepository repository) {
    return new EmailPasswordPresenter(repository);
  }

  @Override
  public EmailPasswordPresenter get() {
    return newInstance(repositoryProvider.get());
  }
}
