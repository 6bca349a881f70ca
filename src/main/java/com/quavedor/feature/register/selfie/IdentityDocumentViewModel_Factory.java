/*
 * Builds SelfieUploadPresenter instances from two providers, a DocumentUploadServiceConnector and
 * a RegistrationLocalRepository. Each get() call resolves both and passes them, connector first,
 * to the static helper, which calls the presenter's constructor.
 */
package com.quavedor.feature.register.selfie;

import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector;
import com.quavedor.register.core.data.RegistrationLocalRepository;

public final class IdentityDocumentViewModel_Factory implements dagger.internal.Factory<SelfieUploadPresenter> {

  private final javax.inject.Provider<DocumentUploadServiceConnector> serviceProvider;

  private final javax.inject.Provider<RegistrationLocalRepository> repositoryProvider;

  public IdentityDocumentViewModel_Factory(javax.inject.Provider<DocumentUploadServiceConnector> serviceProvider,
      javax.inject.Provider<RegistrationLocalRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SelfieUploadPresenter get() {
    // Both providers are queried on every call, so any sharing comes from their scoping; this
    // factory keeps no instance of its own.
    return newSelfieUploadPresenter(serviceProvider.get(), repositoryProvider.get());
  }

  public static IdentityDocumentViewModel_Factory create(
      javax.inject.Provider<DocumentUploadServiceConnector> serviceProvider,
      javax.inject.Provider<RegistrationLocalRepository> repositoryProvider) {
    return new IdentityDocumentViewModel_Factory(serviceProvider, repositoryProvider);
  }

  /**
   * The argument order must match the SelfieUploadPresenter constructor: connector first, then the
   * local repository.
   */
  public static SelfieUploadPresenter newSelfieUploadPresenter(DocumentUploadServiceConnector serviceConnector,
      RegistrationLocalRepository repository) {
    return new SelfieUploadPresenter(serviceConnector, repository);
  }
}
