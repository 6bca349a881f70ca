/*
 * Assigns injected values straight into EmailPasswordFragment fields: the presenter as a Lazy that
 * is built on first use, and the SecureScreenLifecycleObserver.
 */
package com.quavedor.feature.register.emailpassword;

import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver;
import dagger.Lazy;

public final class SecureScreenFieldInjector {
  public static void injectDelegateProvider(EmailPasswordFragment instance, Lazy<EmailPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider;
  }

  public static void injectSecureScreenObserver(EmailPasswordFragment instance,
      SecureScreenLifecycleObserver secureScreenLifecycleObserver) {
    // Only assigns the field; no lifecycle registration happens here.
    instance.secureScreenLifecycleObserver = secureScreenLifecycleObserver;
  }
}
