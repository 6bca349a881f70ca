/*
 * Supplies new MainMenuHandler objects, which need no dependencies, from one shared factory
 * instance.
 */
package com.quavedor.feature.main;

import dagger.internal.Factory;

public final class MainRouterFactory implements Factory<MainMenuHandler> {
  @Override
  public MainMenuHandler get() {
    return newInstance();
  }

  public static MainRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainMenuHandler newInstance() {
    return new MainMenuHandler();
  }

  /**
   * Class initialization of this holder creates the single factory the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final MainRouterFactory INSTANCE = new MainRouterFactory();
  }
}
