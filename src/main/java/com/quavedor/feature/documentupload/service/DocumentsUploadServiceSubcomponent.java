/*
 * Declares an injector that fills a DocumentsUploadService's members, plus a factory interface
 * that creates such an injector for a given service.
 */
package com.quavedor.feature.documentupload.service;

import dagger.android.AndroidInjector;

public interface DocumentsUploadServiceSubcomponent extends AndroidInjector<DocumentsUploadService> {
  interface Factory extends AndroidInjector.Factory<DocumentsUploadService> {}
}
