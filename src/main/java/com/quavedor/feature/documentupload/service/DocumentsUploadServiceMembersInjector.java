/*
 * Hands a DocumentsUploadService its DocumentUploadManager by writing it straight into the
 * service's documentUploadServiceController field.
 */
package com.quavedor.feature.documentupload.service;

public final class DocumentsUploadServiceMembersInjector {
  public static void injectService(DocumentsUploadService service, DocumentUploadManager documentUploadServiceController) {
    service.documentUploadServiceController = documentUploadServiceController;
  }
}
