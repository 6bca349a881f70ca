/*
 * Builds a RouteLineLayers from a Context: get() asks the held provider for the Context on each
 * call, and newInstance wraps it in a new RouteLineLayers.
 */
package com.quavedor.feature.map.annotations;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapModeFactory implements Factory<RouteLineLayers> {
  private final Provider<Context> contextProvider;

  public MapModeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MapModeFactory create(Provider<Context> contextProvider) {
    return new MapModeFactory(contextProvider);
  }

  /**
   * Can be called directly when a Context is already at hand, with no factory instance.
   */
  public static RouteLineLayers newInstance(Context context) {
    return new RouteLineLayers(context);
  }

  @Override
  public RouteLineLayers get() {
    return newInstance(contextProvider.get());
  }
}
