package com.quavedor.feature.register.selfie;

public final class IdentityDocumentPresenter_Factory implements g.b.e_2<SelfieUploadPresenter2> {

  /**
   * Fixed at construction, so every presenter from this factory is built by the same
   * SelfiePresenterFactory instance.
   */
  private final SelfiePresenterFactory module;

  private final j.a.a<SelfieFragment> viewProvider;

  private final j.a.a<SelfieUploadPresenter> viewModelProvider;

  private final j.a.a<DocumentUploadPresenter> repositoryProvider;

  public IdentityDocumentPresenter_Factory(SelfiePresenterFactory selfiePresenterFactory, j.a.a<SelfieFragment> viewProvider,
      j.a.a<SelfieUploadPresenter> viewModelProvider, j.a.a<DocumentUploadPresenter> repositoryProvider) {
    this.module = selfiePresenterFactory;
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SelfieUploadPresenter2 get() {
    // Only the view is fetched here. The other two providers are passed through g.b.d.a without
    // calling their get in this method.
    return proxySelfiePresenter(module, viewProvider.get(), g.b.d.a(viewModelProvider), g.b.d.a(repositoryProvider));
  }

  public static IdentityDocumentPresenter_Factory create(SelfiePresenterFactory selfiePresenterFactory,
      j.a.a<SelfieFragment> viewProvider, j.a.a<SelfieUploadPresenter> viewModelProvider,
      j.a.a<DocumentUploadPresenter> repositoryProvider) {
    return new IdentityDocumentPresenter_Factory(selfiePresenterFactory, viewProvider, viewModelProvider, repositoryProvider);
  }

  public static SelfieUploadPresenter2 proxySelfiePresenter(SelfiePresenterFactory instance, SelfieFragment view,
      g.a<SelfieUploadPresenter> viewModelSlot,
      g.a<DocumentUploadPresenter> repositorySlot) {
    // Creation is handed to the module, so the module decides if and when the two passed slots are
    // read.
    SelfieUploadPresenter2 presenter = instance.createPresenter(view, viewModelSlot, repositorySlot);
    g.b.h_2.e(presenter);
    return presenter;
  }
}
