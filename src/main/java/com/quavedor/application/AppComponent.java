package com.quavedor.application;

import androidx.lifecycle.ViewModelProvider;

import app.core.CoreComponent;
import app.di.DistanceUnitComponent;
import app.factory.PaymentsComponent;
import app.payment.inject.PaymentsProviderComponent;
import app.profile.ProfileRepository;
import app.s3upload.AwsUploadComponent;

import com.quavedor.appreview.AppReviewEntryPoint;
import com.quavedor.common.error.ErrorTrackerComponent;
import com.quavedor.location.LocationComponent;

import dagger.android.AndroidInjector;

/**
 * The app's component: injects App and, through App's dispatching injector, every activity,
 * fragment, view and service of the app. AppComponentImpl implements it.
 */
public interface AppComponent extends AndroidInjector<App> {

  ViewModelProvider.Factory getViewModelFactory();

  PaymentsProviderComponent getPaymentsProviderComponent();

  LocationComponent getLocationComponent();

  ProfileRepository getProfileRepository();

  DistanceUnitComponent getDistanceUnitComponent();

  interface Factory {
    AppComponent create(App app, CoreComponent coreComponent,
        DistanceUnitComponent distanceUnitComponent, PaymentsComponent paymentsComponent,
        PaymentsProviderComponent paymentsProviderComponent, AppReviewEntryPoint appReviewEntryPoint,
        ErrorTrackerComponent errorTrackerComponent, AwsUploadComponent awsUploadComponent,
        LocationComponent locationComponent);
  }
}
