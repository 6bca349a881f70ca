/*
 * Provides the WindowProvider for an EmailPasswordFragment by delegating to the
 * EmailPasswordWindowFactory singleton, and throws instead of returning null.
 */
package com.quavedor.feature.register.emailpassword;

import com.quavedor.securescreenmanager.WindowProvider;
import dagger.internal.Preconditions;

public final class SecureScreenManagerFactory {
  public static WindowProvider provideSecureScreenManager(EmailPasswordFragment fragment) {
    WindowProvider windowProvider = EmailPasswordWindowFactory.INSTANCE.provideWindowProvider(fragment);
    Preconditions.checkNotNullFromProvides(windowProvider);
    return windowProvider;
  }
}
