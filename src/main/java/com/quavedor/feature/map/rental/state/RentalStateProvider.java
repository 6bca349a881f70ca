/*
 * Hands out one shared factory whose get() builds a new RentalActionStore on every call.
 */
package com.quavedor.feature.map.rental.state;

import dagger.internal.Factory;

public final class RentalStateProvider implements Factory<RentalActionStore> {

  private static final class InstanceHolder {
    /**
     * Created when the holder class loads, on the first getInstance() call.
     */
    private static final RentalStateProvider instance = new RentalStateProvider();
  }

  @Override
  public RentalActionStore get() {
    return createInstance();
  }

  public static RentalStateProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static RentalActionStore createInstance() {
    return new RentalActionStore();
  }
}
