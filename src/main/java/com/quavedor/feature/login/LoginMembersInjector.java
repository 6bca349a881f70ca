/*
 * Static setters that fill an existing LoginFragment's fields, one dependency per method.
 */
package com.quavedor.feature.login;

import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver;
import dagger.Lazy;

public final class LoginMembersInjector {
  /**
   * Takes a javax Provider rather than a Lazy, so each get() the fragment makes goes back to the
   * binding instead of a cached value.
   */
  public static void setPresenterProvider(LoginFragment instance,
      javax.inject.Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider;
  }

  public static void setLifecycleObserver(LoginFragment instance,
      SecureScreenLifecycleObserver secureScreenLifecycleObserver) {
    instance.secureScreenLifecycleObserver = secureScreenLifecycleObserver;
  }
}
