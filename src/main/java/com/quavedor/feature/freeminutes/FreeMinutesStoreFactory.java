/*
 * Creates DynamicLinkProvider objects that need no dependencies, and shares one stateless factory
 * instance through a holder class.
 */
package com.quavedor.feature.freeminutes;

public final class FreeMinutesStoreFactory implements dagger.internal.Factory<DynamicLinkProvider> {
  /**
   * The JVM initializes Holder only on the first getInstance call, and only once, so INSTANCE is
   * created once with no locking in this code.
   */
  private static final class Holder {
    private static final FreeMinutesStoreFactory INSTANCE = new FreeMinutesStoreFactory();
  }

  public static FreeMinutesStoreFactory getInstance() {
    return FreeMinutesStoreFactory.Holder.INSTANCE;
  }

  public static DynamicLinkProvider newInstance() {
    return new DynamicLinkProvider();
  }

  @Override
  public DynamicLinkProvider get() {
    // A new DynamicLinkProvider on every call, even though the factory itself is shared.
    return newInstance();
  }
}
