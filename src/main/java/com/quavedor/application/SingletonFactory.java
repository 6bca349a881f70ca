/*
 * Only the factory is shared: InstanceHolder creates it lazily on the first getInstance() call,
 * while get() and createInstance() build a new ApplicationHook every time.
 */
package com.quavedor.application;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ApplicationHook> {
  @Override
  public ApplicationHook get() {
    return createInstance();
  }

  public static SingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationHook createInstance() {
    return new ApplicationHook();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
