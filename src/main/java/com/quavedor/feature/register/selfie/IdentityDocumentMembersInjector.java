/*
 * Stores a lazily created SelfieUploadPresenter2 into SelfieFragment's presenter field during
 * member injection.
 */
package com.quavedor.feature.register.selfie;

public final class IdentityDocumentMembersInjector {

  public static void injectPresenter(SelfieFragment screen, dagger.Lazy<SelfieUploadPresenter2> presenterLazy) {
    screen.presenter = presenterLazy;
  }
}
