/*
 * Creates RegisterPresenter instances for Dagger from four dependencies: a RegistrationRepository,
 * Analytics, a RegistrationLocalRepository and a DocumentUploadServiceConnector. Each get()
 * resolves all four providers and hands them, in that order, to newInstance, which calls the
 * constructor directly. The static create and newInstance let the graph or other code build the
 * factory or the presenter without going through the providers.
 */
package com.quavedor.feature.register;

import com.quavedor.register.core.data.RegistrationRepository;
import com.quavedor.register.core.data.RegistrationLocalRepository;
import analytics.tracking.Analytics;
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<RegistrationRepository> repositoryProvider;

  /**
   * Provider of the Analytics instance passed as the presenter's second constructor argument.
   */
  private final Provider<Analytics> dataProvider;

  private final Provider<RegistrationLocalRepository> registerStoreProvider;

  private final Provider<DocumentUploadServiceConnector> uploadServiceProvider;

  public RegisterPresenterFactory(Provider<RegistrationRepository> repositoryProvider,
      Provider<Analytics> dataProvider, Provider<RegistrationLocalRepository> registerStoreProvider,
      Provider<DocumentUploadServiceConnector> uploadServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.registerStoreProvider = registerStoreProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<RegistrationRepository> repositoryProvider, Provider<Analytics> dataProvider,
      Provider<RegistrationLocalRepository> registerStoreProvider,
      Provider<DocumentUploadServiceConnector> uploadServiceProvider) {
    return new RegisterPresenterFactory(repositoryProvider, dataProvider, registerStoreProvider, uploadServiceProvider);
  }

  public static RegisterPresenter newInstance(RegistrationRepository repository, Analytics data,
      RegistrationLocalRepository registerStore, DocumentUploadServiceConnector uploadService) {
    return new RegisterPresenter(repository, data, registerStore, uploadService);
  }

  @Override
  public RegisterPresenter get() {
    // Every call yields a new presenter, because newInstance always constructs one. The four
    // dependencies may or may not be shared between presenters, depending on how their providers
    // are bound.
    return newInstance(repositoryProvider.get(), dataProvider.get(), registerStoreProvider.get(), uploadServiceProvider.get());
  }
}
