/*
 * Supplies DocumentUploadServiceConnector objects, each built from a Context that the held
 * provider returns.
 */
package com.quavedor.feature.documentupload.service;

import android.content.Context;
import javax.inject.Provider;

public final class UploadNotificationFactory implements dagger.internal.Factory<DocumentUploadServiceConnector> {
  private final Provider<Context> contextProvider;

  public UploadNotificationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UploadNotificationFactory create(Provider<Context> contextProvider) {
    return new UploadNotificationFactory(contextProvider);
  }

  /**
   * Builds a connector from a context the caller already holds, without going through any
   * provider.
   */
  public static DocumentUploadServiceConnector newInstance(Context context) {
    return new DocumentUploadServiceConnector(context);
  }

  @Override
  public DocumentUploadServiceConnector get() {
    // Each call asks the provider for a Context again and returns a new connector; this factory
    // caches nothing.
    return newInstance(contextProvider.get());
  }
}
