/*
 * Stores a dagger.Lazy presenter handle in WelcomeFragment, so the presenter is built only when
 * get is first called.
 */
package com.quavedor.feature.register.welcome;

public final class RegisterFragmentMembersInjector {

  public static void injectDispatcher(WelcomeFragment instance,
      dagger.Lazy<RegisterWelcomePresenter> dispatcherProvider) {
      instance.presenter = dispatcherProvider;
  }
}
