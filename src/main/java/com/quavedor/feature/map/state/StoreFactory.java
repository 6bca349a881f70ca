/*
 * Builds a MapboxDataMapper from a Context: get() asks the held provider for the Context on each
 * call, and newInstance wraps it in a new MapboxDataMapper.
 */
package com.quavedor.feature.map.state;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory<MapboxDataMapper> {
  private final Provider<Context> contextProvider;

  public StoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StoreFactory create(Provider<Context> contextProvider) {
    return new StoreFactory(contextProvider);
  }

  /**
   * Can be used without a factory instance when a Context is already at hand.
   */
  public static MapboxDataMapper newInstance(Context context) {
    return new MapboxDataMapper(context);
  }

  @Override
  public MapboxDataMapper get() {
    return newInstance(contextProvider.get());
  }
}
