/*
 * Creates a new DocumentUploadPresenter on each get() call, backed by a DocumentUploadRepository
 * read from the held provider.
 */
package com.quavedor.feature.register.selfie;

import com.quavedor.feature.documentupload.DocumentUploadRepository;

public final class IdentityDocumentRepository_Factory implements dagger.internal.Factory<DocumentUploadPresenter> {

  private final javax.inject.Provider<DocumentUploadRepository> serviceProvider;

  public IdentityDocumentRepository_Factory(javax.inject.Provider<DocumentUploadRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override public DocumentUploadPresenter get() {
    // The repository is resolved here rather than in the constructor, so creating the factory does
    // not build a repository.
    return newDocumentUploadPresenter(serviceProvider.get());
  }

  public static IdentityDocumentRepository_Factory create(javax.inject.Provider<DocumentUploadRepository> serviceProvider) {
    return new IdentityDocumentRepository_Factory(serviceProvider);
  }

  public static DocumentUploadPresenter newDocumentUploadPresenter(DocumentUploadRepository service) {
    return new DocumentUploadPresenter(service);
  }
}
