/*
 * Stateless Dagger factory whose shared instance fetches a MainThreadPoster from
 * SessionModule.INSTANCE on every get().
 */
package com.quavedor.session;

import dagger.internal.Factory;

public final class AccountProvider implements Factory<MainThreadPoster> {
  @Override
  public MainThreadPoster get() {
    return provideAccount();
  }

  public static AccountProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static MainThreadPoster provideAccount() {
    MainThreadPoster mainThreadPoster = SessionModule.INSTANCE.provideMainThreadPoster();
    // A null from the module throws NullPointerException here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(mainThreadPoster);
    return mainThreadPoster;
  }

  private static final class InstanceHolder {
    private static final AccountProvider INSTANCE = new AccountProvider();
  }
}
