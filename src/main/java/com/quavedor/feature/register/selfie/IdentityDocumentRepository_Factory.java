package com.quavedor.feature.register.selfie;

import com.quavedor.feature.documentupload.DocumentUploadRepository;

public final class IdentityDocumentRepository_Factory implements g.b.e_2<DocumentUploadPresenter> {

  private final j.a.a<DocumentUploadRepository> serviceProvider;

  public IdentityDocumentRepository_Factory(j.a.a<DocumentUploadRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Fetches the repository and builds a new DocumentUploadPresenter on every call. Nothing is
   * cached here.
   */
  @Override public DocumentUploadPresenter get() {
    return newDocumentUploadPresenter(serviceProvider.get());
  }

  public static IdentityDocumentRepository_Factory create(j.a.a<DocumentUploadRepository> serviceProvider) {
    return new IdentityDocumentRepository_Factory(serviceProvider);
  }

  public static DocumentUploadPresenter newDocumentUploadPresenter(DocumentUploadRepository service) {
    return new DocumentUploadPresenter(service);
  }
}
