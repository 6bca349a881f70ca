/*
 * Obtains SelfieUploadPresenter2 from a SelfiePresenterFactory method rather than from a
 * constructor. get() resolves the SelfieFragment at once but wraps the SelfieUploadPresenter and
 * DocumentUploadPresenter providers in DoubleCheck.lazy, so those two are built only when first
 * requested and then reused. The result is null-checked before it is returned.
 */
package com.quavedor.feature.register.selfie;

public final class IdentityDocumentPresenter_Factory implements dagger.internal.Factory<SelfieUploadPresenter2> {

  /**
   * The module object is held directly, not through a provider, because createPresenter is an
   * instance method called on it.
   */
  private final SelfiePresenterFactory module;

  private final javax.inject.Provider<SelfieFragment> viewProvider;

  private final javax.inject.Provider<SelfieUploadPresenter> viewModelProvider;

  private final javax.inject.Provider<DocumentUploadPresenter> repositoryProvider;

  public IdentityDocumentPresenter_Factory(SelfiePresenterFactory selfiePresenterFactory, javax.inject.Provider<SelfieFragment> viewProvider,
      javax.inject.Provider<SelfieUploadPresenter> viewModelProvider, javax.inject.Provider<DocumentUploadPresenter> repositoryProvider) {
    this.module = selfiePresenterFactory;
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SelfieUploadPresenter2 get() {
    // A fresh Lazy wrapper is made on each get() call, so caching holds within one presenter's
    // slots, not across presenters.
    return proxySelfiePresenter(module, viewProvider.get(), dagger.internal.DoubleCheck.lazy(viewModelProvider), dagger.internal.DoubleCheck.lazy(repositoryProvider));
  }

  public static IdentityDocumentPresenter_Factory create(SelfiePresenterFactory selfiePresenterFactory,
      javax.inject.Provider<SelfieFragment> viewProvider, javax.inject.Provider<SelfieUploadPresenter> viewModelProvider,
      javax.inject.Provider<DocumentUploadPresenter> repositoryProvider) {
    return new IdentityDocumentPresenter_Factory(selfiePresenterFactory, viewProvider, viewModelProvider, repositoryProvider);
  }

  public static SelfieUploadPresenter2 proxySelfiePresenter(SelfiePresenterFactory instance, SelfieFragment view,
      dagger.Lazy<SelfieUploadPresenter> viewModelSlot,
      dagger.Lazy<DocumentUploadPresenter> repositorySlot) {
    SelfieUploadPresenter2 presenter = instance.createPresenter(view, viewModelSlot, repositorySlot);
    // Throws NullPointerException if createPresenter returns null, instead of handing null on to
    // the fragment.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
