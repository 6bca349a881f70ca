/*
 * Hands out one shared factory whose get() builds a new RentalCache on every call.
 */
package com.quavedor.feature.map.rental.context;

import dagger.internal.Factory;

public final class RentalContextProvider implements Factory<RentalCache> {

  private static final class InstanceHolder {
    /**
     * Created when the holder class loads, on the first getInstance() call.
     */
    private static final RentalContextProvider instance = new RentalContextProvider();
  }

  @Override
  public RentalCache get() {
    return createInstance();
  }

  public static RentalContextProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static RentalCache createInstance() {
    return new RentalCache();
  }
}
