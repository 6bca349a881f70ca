/*
 * Supplies an IdentificationDocumentView by handing the fragment and two lazily resolved
 * presenters to PresenterProvider.selectPresenter. get() wraps each presenter Provider in
 * DoubleCheck.lazy, so a presenter is built only if its Lazy is read, and at most once per
 * wrapper. A fresh pair of wrappers is made on every get() call.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.feature.documentupload.ui.IdentificationDocumentPresenter;
import com.quavedor.feature.documentupload.ui.IdentificationDocumentUploadPresenter;
import com.quavedor.feature.documentupload.ui.IdentificationDocumentView;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentUploadPresenterFactory implements Factory<IdentificationDocumentView> {
  private final PresenterProvider module;
  private final Provider<IdentificationDocumentFragment> fragment;
  private final Provider<IdentificationDocumentPresenter> presenter;
  private final Provider<IdentificationDocumentUploadPresenter> subcomponentFactory;

  public DocumentUploadPresenterFactory(
      PresenterProvider module,
      Provider<IdentificationDocumentFragment> fragment,
      Provider<IdentificationDocumentPresenter> presenter,
      Provider<IdentificationDocumentUploadPresenter> subcomponentFactory) {
    this.module = module;
    this.fragment = fragment;
    this.presenter = presenter;
    this.subcomponentFactory = subcomponentFactory;
  }

  public static DocumentUploadPresenterFactory create(
      PresenterProvider module,
      Provider<IdentificationDocumentFragment> fragment,
      Provider<IdentificationDocumentPresenter> presenter,
      Provider<IdentificationDocumentUploadPresenter> subcomponentFactory) {
    return new DocumentUploadPresenterFactory(module, fragment, presenter, subcomponentFactory);
  }

  public static IdentificationDocumentView provideDocumentUploadPresenter(
          PresenterProvider module,
          IdentificationDocumentFragment fragment,
          Lazy<IdentificationDocumentPresenter> presenter,
          Lazy<IdentificationDocumentUploadPresenter> subcomponentFactory) {
    // Whatever the module returns is checked for null, and a null result throws instead of being
    // handed out.
    IdentificationDocumentView instance = module.selectPresenter(fragment, presenter, subcomponentFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  @Override
  public IdentificationDocumentView get() {
    // The fragment is resolved immediately, while the two presenters stay unresolved until their
    // Lazy is read.
    return provideDocumentUploadPresenter(module, fragment.get(), DoubleCheck.lazy(presenter), DoubleCheck.lazy(subcomponentFactory));
  }
}
