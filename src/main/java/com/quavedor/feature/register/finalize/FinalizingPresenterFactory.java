/*
 * Creates FinalizePresenter instances for Dagger from a RegistrationRepository, a
 * DocumentUploadServiceConnector, a PromoCodeStore and a CameraCacheCleaner. Each get() resolves
 * all four providers and passes the results, in that order, to newInstance. newInstance calls the
 * constructor directly, so it returns a new presenter every time. The static create and
 * newInstance let the graph or other code build the factory or the presenter without going through
 * the providers.
 */
package com.quavedor.feature.register.finalize;

import com.quavedor.register.core.data.RegistrationRepository;
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector;
import app.di.presenters.PromoCodeStore;
import app.camera.CameraCacheCleaner;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinalizingPresenterFactory implements Factory<FinalizePresenter> {
  private final Provider<RegistrationRepository> repositoryProvider;

  private final Provider<DocumentUploadServiceConnector> uploadServiceProvider;

  /**
   * Supplies the PromoCodeStore passed third to the presenter.
   */
  private final Provider<PromoCodeStore> dataSourceProvider;

  /**
   * Supplies the CameraCacheCleaner passed last to the presenter.
   */
  private final Provider<CameraCacheCleaner> trackerProvider;

  public FinalizingPresenterFactory(Provider<RegistrationRepository> repositoryProvider,
      Provider<DocumentUploadServiceConnector> uploadServiceProvider, Provider<PromoCodeStore> dataSourceProvider,
      Provider<CameraCacheCleaner> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FinalizingPresenterFactory create(
      Provider<RegistrationRepository> repositoryProvider,
      Provider<DocumentUploadServiceConnector> uploadServiceProvider,
      Provider<PromoCodeStore> dataSourceProvider, Provider<CameraCacheCleaner> trackerProvider) {
    return new FinalizingPresenterFactory(repositoryProvider, uploadServiceProvider, dataSourceProvider, trackerProvider);
  }

  public static FinalizePresenter newInstance(RegistrationRepository repository,
      DocumentUploadServiceConnector uploadService, PromoCodeStore dataSource,
      CameraCacheCleaner tracker) {
    return new FinalizePresenter(repository, uploadService, dataSource, tracker);
  }

  @Override
  public FinalizePresenter get() {
    // Providers are resolved on each call, so their scoping decides whether dependencies are
    // shared between presenters.
    return newInstance(repositoryProvider.get(), uploadServiceProvider.get(), dataSourceProvider.get(), trackerProvider.get());
  }
}
