/*
 * Supplies DocumentUploadManager objects, each built around a DocumentUploadRepository taken from
 * the held provider.
 */
package com.quavedor.feature.documentupload.service;

import com.quavedor.feature.documentupload.DocumentUploadRepository;
import javax.inject.Provider;

public final class UploadWorkerFactory implements dagger.internal.Factory<DocumentUploadManager> {
  private final Provider<DocumentUploadRepository> repositoryProvider;

  public UploadWorkerFactory(Provider<DocumentUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UploadWorkerFactory create(Provider<DocumentUploadRepository> repositoryProvider) {
    return new UploadWorkerFactory(repositoryProvider);
  }

  /**
   * Lets a caller that already has a repository build the manager directly, bypassing the
   * provider.
   */
  public static DocumentUploadManager newInstance(DocumentUploadRepository repository) {
    return new DocumentUploadManager(repository);
  }

  @Override
  public DocumentUploadManager get() {
    // Every call fetches the repository from its provider and constructs a fresh manager, so two
    // calls give two managers.
    return newInstance(repositoryProvider.get());
  }
}
