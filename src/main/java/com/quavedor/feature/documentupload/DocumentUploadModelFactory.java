/*
 * Stateless factory for ViewStateReducer: create always returns one shared factory, while get()
 * and newInstance build a new reducer on each call.
 */
package com.quavedor.feature.documentupload;

import dagger.internal.Factory;

public final class DocumentUploadModelFactory implements Factory<ViewStateReducer> {

  public static DocumentUploadModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewStateReducer newInstance() {
    return new ViewStateReducer();
  }

  @Override
  public ViewStateReducer get() {
    return newInstance();
  }

  /**
   * The holder class defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final DocumentUploadModelFactory INSTANCE = new DocumentUploadModelFactory();
  }
}
