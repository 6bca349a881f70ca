package com.quavedor.application;

import com.quavedor.common.error.ErrorTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the RxErrorHandler that App installs as RxJava's error handler.
 */
public final class RxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final Provider<ErrorTracker> errorTrackerProvider;

  public RxErrorHandlerFactory(Provider<ErrorTracker> errorTrackerProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
  }

  @Override
  public RxErrorHandler get() {
    return new RxErrorHandler(errorTrackerProvider.get());
  }

  public static RxErrorHandlerFactory create(Provider<ErrorTracker> errorTrackerProvider) {
    return new RxErrorHandlerFactory(errorTrackerProvider);
  }
}
