/*
 * Gets the Resources for the injected Context through ResourcesProvider.INSTANCE.getResources;
 * ReviewComponentImpl caches the result with DoubleCheck, while this factory on its own calls
 * through every time.
 */
package com.quavedor.appreview;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static ResourcesFactory create(Provider<Context> contextProvider) {
    return new ResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // A null Resources is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ResourcesProvider.INSTANCE.getResources(context));
  }
}
