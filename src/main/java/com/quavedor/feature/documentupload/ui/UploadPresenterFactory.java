/*
 * Builds IdentificationDocumentUploadPresenter objects from three providers: a document upload
 * repository, document change streams and a view state reducer. create only wraps the providers,
 * and the constructor stores them without calling them. Each get resolves all three in that fixed
 * order and passes the results to newInstance, which calls the presenter constructor. Nothing is
 * cached, so every get returns a new presenter.
 */
package com.quavedor.feature.documentupload.ui;

import com.quavedor.feature.documentupload.ViewStateReducer;
import com.quavedor.feature.documentupload.DocumentChangeStreams;
import com.quavedor.feature.documentupload.DocumentUploadRepository;
import javax.inject.Provider;

public final class UploadPresenterFactory implements dagger.internal.Factory<IdentificationDocumentUploadPresenter> {
  private final Provider<DocumentUploadRepository> repositoryProvider;

  private final Provider<DocumentChangeStreams> trackerProvider;

  private final Provider<ViewStateReducer> navigatorProvider;

  /**
   * Stores the providers untouched; no dependency is resolved until get is called.
   */
  public UploadPresenterFactory(Provider<DocumentUploadRepository> repositoryProvider,
      Provider<DocumentChangeStreams> trackerProvider, Provider<ViewStateReducer> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static UploadPresenterFactory create(Provider<DocumentUploadRepository> repositoryProvider,
      Provider<DocumentChangeStreams> trackerProvider, Provider<ViewStateReducer> navigatorProvider) {
    return new UploadPresenterFactory(repositoryProvider, trackerProvider, navigatorProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; the argument
   * order matches the presenter constructor.
   */
  public static IdentificationDocumentUploadPresenter newInstance(DocumentUploadRepository repository,
      DocumentChangeStreams tracker, ViewStateReducer navigator) {
    return new IdentificationDocumentUploadPresenter(repository, tracker, navigator);
  }

  @Override
  public IdentificationDocumentUploadPresenter get() {
    // Java evaluates arguments left to right, so the repository is requested before the change
    // streams and the reducer.
    return newInstance(repositoryProvider.get(), trackerProvider.get(), navigatorProvider.get());
  }
}
