/*
 * Picks the ReviewLauncher for the injected Context by calling
 * AppReviewTypeProvider.INSTANCE.findReviewType; ReviewComponentImpl wraps this factory in
 * DoubleCheck, so the choice is made once per component.
 */
package com.quavedor.appreview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewManagerFactory implements Factory<ReviewLauncher> {
  private final Provider<Context> contextProvider;

  public ReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewLauncher get() {
    return provideReviewManager(contextProvider.get());
  }

  public static ReviewManagerFactory create(Provider<Context> contextProvider) {
    return new ReviewManagerFactory(contextProvider);
  }

  public static ReviewLauncher provideReviewManager(Context context) {
    // Returned without a null check.
    return AppReviewTypeProvider.INSTANCE.findReviewType(context);
  }
}
