/*
 * Builds GMSLocationEngine objects from two kinds of input: the per-call activity and two
 * callbacks given to newEngine, and three dependencies drawn from injected providers. newEngine
 * reads each provider once per call and passes everything to the static createEngine, which only
 * calls the constructor. The factory keeps no engine, so each call yields a separate engine.
 */
package com.quavedor.location.gms;

import android.app.Activity;
import android.location.Location;

import analytics.tracking.Analytics;

import com.quavedor.common.error.ErrorTracker;
import com.quavedor.location.LocationReceiver;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GMSLocationEngineFactory {

    /**
     * The three providers are read only inside newEngine, so their values are resolved when an
     * engine is made, not when this factory is built.
     */
    private final Provider<LocationReceiver> locationTracker;
    private final Provider<ErrorTracker> errorHandler;
    /**
     * scheduler supplies the Analytics value that becomes the engine's sixth constructor argument.
     */
    private final Provider<Analytics> scheduler;

    public GMSLocationEngineFactory(
            Provider<LocationReceiver> locationTracker,
            Provider<ErrorTracker> errorHandler,
            Provider<Analytics> scheduler
    ) {
        this.locationTracker = locationTracker;
        this.errorHandler = errorHandler;
        this.scheduler = scheduler;
    }

    public static GMSLocationEngineFactory create(
            Provider<LocationReceiver> locationTracker,
            Provider<ErrorTracker> errorHandler,
            Provider<Analytics> scheduler

    ) {
        return new GMSLocationEngineFactory(locationTracker, errorHandler, scheduler);
    }

    /**
     * Passes its six arguments to the GMSLocationEngine constructor in the same order; the
     * callbacks differ by type argument, Location versus Boolean, so swapping them would not
     * compile.
     */
    public static GMSLocationEngine createEngine(
            Activity activity,
            Function1<? super Location, Unit> onLocation,
            Function1<? super Boolean, Unit> onSettingsResolved,
            LocationReceiver locationTracker,
            ErrorTracker errorHandler,
            Analytics scheduler
    ) {
        return new GMSLocationEngine(
                activity,
                onLocation,
                onSettingsResolved,
                locationTracker,
                errorHandler,
                scheduler
        );
    }

    /**
     * Each call fetches again from all three providers, so whether engines share one
     * LocationReceiver, ErrorTracker or Analytics depends on how those providers are scoped.
     */
    public GMSLocationEngine newEngine(
            Activity activity,
            Function1<? super Location, Unit> onLocation,
            Function1<? super Boolean, Unit> onSettingsResolved
    ) {
        return createEngine(
                activity,
                onLocation,
                onSettingsResolved,
                this.locationTracker.get(),
                this.errorHandler.get(),
                this.scheduler.get()
        );
    }
}
