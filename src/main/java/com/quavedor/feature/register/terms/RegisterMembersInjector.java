/*
 * Gives TermsFragment a lazy presenter handle by writing its presenter field directly.
 */
package com.quavedor.feature.register.terms;

public final class RegisterMembersInjector {

  public static void injectDispatcher(TermsFragment instance, dagger.Lazy<TermsPresenter> dispatcherProvider) {
      instance.presenter = dispatcherProvider;
  }
}
