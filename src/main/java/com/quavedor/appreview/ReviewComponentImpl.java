/*
 * Wires the app-review object graph from two caller-supplied inputs, a Context and an
 * ActivityProvider. builder().createReviewer checks both for null and calls the private
 * constructor. The constructor keeps config and builds providers for SharedPreferences,
 * ReviewLauncher and Resources, each memoized by DoubleCheck so it is made at most once per
 * component. getReviewer then assembles a fresh AppReviewController on every call from new
 * ReviewCounters, ReviewPrompt and ReviewConfig wrappers that share those cached objects.
 */
package com.quavedor.appreview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.injection.ActivityProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewComponentImpl implements AppReviewEntryPoint {
  private final ActivityProvider config;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ReviewLauncher> reviewManagerProvider;

  private Provider<Resources> resourcesProvider;

  private ReviewComponentImpl(Context contextBuilder, ActivityProvider configBuilder) {
    this.config = configBuilder;

    initProviders(contextBuilder, configBuilder);
  }

  public static AppReviewEntryPoint.ReviewerFactory builder() {
    return new ReviewBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initProviders(Context contextBuilder, ActivityProvider configBuilder) {
    // Must come first: the three factories below read contextProvider, so moving this line later
    // would hand them a null provider.
    this.contextProvider = InstanceFactory.create(contextBuilder);
    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
    this.reviewManagerProvider = DoubleCheck.provider(ReviewManagerFactory.create(contextProvider));
    this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(contextProvider));
  }

  private ReviewCounters createPreferencesHelper() {
    return new ReviewCounters(preferencesProvider.get());
  }

  private ReviewPrompt createFeature() {
    return new ReviewPrompt(config, reviewManagerProvider.get());
  }

  private ReviewConfig createResourcesHelper() {
    return new ReviewConfig(resourcesProvider.get());
  }

  @Override
  public AppReviewController getReviewer() {
    return new AppReviewController(createPreferencesHelper(), createFeature(), createResourcesHelper());
  }

  private static final class ReviewBuilderImpl implements AppReviewEntryPoint.ReviewerFactory {
    @Override
    public AppReviewEntryPoint createReviewer(Context context, ActivityProvider config) {
      // Both checks throw NullPointerException before any provider is built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(config);
      return new ReviewComponentImpl(context, config);
    }
  }
}
