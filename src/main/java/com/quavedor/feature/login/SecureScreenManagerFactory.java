/*
 * Supplies a WindowProvider for a LoginFragment by passing the fragment, taken from its provider
 * on each get(), to SecureScreenModule's shared instance.
 */
package com.quavedor.feature.login;

import com.quavedor.securescreenmanager.WindowProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecureScreenManagerFactory implements Factory<WindowProvider> {
  private final Provider<LoginFragment> fragmentProvider;

  public SecureScreenManagerFactory(Provider<LoginFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WindowProvider get() {
    return provideSecureScreenManager(fragmentProvider.get());
  }

  public static WindowProvider provideSecureScreenManager(LoginFragment instance) {
    WindowProvider windowProvider = SecureScreenModule.INSTANCE.provideSecureScreenManager(instance);
    // Throws a NullPointerException if the module returned null, so a null WindowProvider is never
    // handed on.
    Preconditions.checkNotNullFromProvides(windowProvider);
    return windowProvider;
  }
}
