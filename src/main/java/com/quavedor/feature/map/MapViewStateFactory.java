/*
 * Supplies new BooleanStateStore objects, which need no dependencies, from one shared factory
 * instance.
 */
package com.quavedor.feature.map;

import dagger.internal.Factory;

public final class MapViewStateFactory implements Factory<BooleanStateStore> {
  @Override
  public BooleanStateStore get() {
    return newInstance();
  }

  public static MapViewStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BooleanStateStore newInstance() {
    return new BooleanStateStore();
  }

  /**
   * Class initialization of this holder creates the single factory the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final MapViewStateFactory INSTANCE = new MapViewStateFactory();
  }
}
