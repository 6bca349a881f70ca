/*
 * Stateless factory for DocumentChangeStreams: create hands back one shared factory, and every
 * get() or newInstance call builds a new DocumentChangeStreams.
 */
package com.quavedor.feature.documentupload;

import dagger.internal.Factory;

public final class DocumentUploadTrackerFactory implements Factory<DocumentChangeStreams> {

  public static DocumentUploadTrackerFactory create() {
    return DocumentUploadTrackerFactory.InstanceHolder.INSTANCE;
  }

  public static DocumentChangeStreams newInstance() {
    return new DocumentChangeStreams();
  }

  @Override
  public DocumentChangeStreams get() {
    return newInstance();
  }

  /**
   * The nested holder creates the shared instance lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final DocumentUploadTrackerFactory INSTANCE = new DocumentUploadTrackerFactory();
  }
}
