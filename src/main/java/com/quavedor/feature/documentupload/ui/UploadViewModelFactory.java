/*
 * Builds IdentificationDocumentPresenter objects from four providers: the service connector, the
 * document change streams, the view state reducer and the registration local repository. The
 * constructor and create only keep the providers. Each get resolves the four in that order and
 * passes them to newInstance, which calls the presenter constructor with the same order. No
 * presenter is kept, so each get yields a new one.
 */
package com.quavedor.feature.documentupload.ui;

import com.quavedor.feature.documentupload.ViewStateReducer;
import com.quavedor.feature.documentupload.DocumentChangeStreams;
import com.quavedor.feature.documentupload.service.DocumentUploadServiceConnector;
import com.quavedor.register.core.data.RegistrationLocalRepository;
import javax.inject.Provider;

public final class UploadViewModelFactory implements dagger.internal.Factory<IdentificationDocumentPresenter> {
  /**
   * Yields the DocumentUploadServiceConnector that becomes the presenter's first constructor
   * argument.
   */
  private final Provider<DocumentUploadServiceConnector> notificationProvider;

  private final Provider<DocumentChangeStreams> trackerProvider;

  private final Provider<ViewStateReducer> navigatorProvider;

  /**
   * Yields the registration repository, which is the presenter's last constructor argument.
   */
  private final Provider<RegistrationLocalRepository> repositoryProvider;

  public UploadViewModelFactory(Provider<DocumentUploadServiceConnector> notificationProvider,
      Provider<DocumentChangeStreams> trackerProvider, Provider<ViewStateReducer> navigatorProvider,
      Provider<RegistrationLocalRepository> repositoryProvider) {
    this.notificationProvider = notificationProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UploadViewModelFactory create(
      Provider<DocumentUploadServiceConnector> notificationProvider,
      Provider<DocumentChangeStreams> trackerProvider, Provider<ViewStateReducer> navigatorProvider,
      Provider<RegistrationLocalRepository> repositoryProvider) {
    return new UploadViewModelFactory(notificationProvider, trackerProvider, navigatorProvider, repositoryProvider);
  }

  /**
   * The parameter order here must match the presenter constructor exactly; swapping two arguments
   * of the same shape would compile only if the types allowed it.
   */
  public static IdentificationDocumentPresenter newInstance(
      DocumentUploadServiceConnector notification, DocumentChangeStreams tracker,
      ViewStateReducer navigator, RegistrationLocalRepository repository) {
    return new IdentificationDocumentPresenter(notification, tracker, navigator, repository);
  }

  @Override
  public IdentificationDocumentPresenter get() {
    // Pulls one value from each provider, left to right, then delegates to newInstance.
    return newInstance(notificationProvider.get(), trackerProvider.get(), navigatorProvider.get(), repositoryProvider.get());
  }
}
