/*
 * Supplies new ZoomTargetRelay objects, which need no dependencies, from one shared factory
 * instance.
 */
package com.quavedor.feature.map;

import dagger.internal.Factory;

public final class MapCoordinatorFactory implements Factory<ZoomTargetRelay> {
  @Override
  public ZoomTargetRelay get() {
    return newInstance();
  }

  public static MapCoordinatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZoomTargetRelay newInstance() {
    return new ZoomTargetRelay();
  }

  /**
   * Class initialization of this holder creates the single factory the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final MapCoordinatorFactory INSTANCE = new MapCoordinatorFactory();
  }
}
