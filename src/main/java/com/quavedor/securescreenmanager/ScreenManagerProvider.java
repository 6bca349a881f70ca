/*
 * Dagger factory with no dependencies. One shared factory instance sits in a holder class and
 * returns a new SecureScreenManager on every get().
 */
package com.quavedor.securescreenmanager;

import dagger.internal.Factory;

public final class ScreenManagerProvider implements Factory<SecureScreenManager> {
  @Override
  public SecureScreenManager get() {
    return newInstance();
  }

  public static ScreenManagerProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureScreenManager newInstance() {
    return new SecureScreenManager();
  }

  private static final class InstanceHolder {
    private static final ScreenManagerProvider INSTANCE = new ScreenManagerProvider();
  }
}
