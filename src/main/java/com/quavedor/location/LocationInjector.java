/*
 * Writes injected values straight into LocationFragment's fields: setSession stores the Analytics
 * in subscriptions, and setService stores the engine factory. Neither method checks for null.
 */
package com.quavedor.location;

import analytics.tracking.Analytics;

public final class LocationInjector {
    public static void setSession(LocationFragment locationFragment, Analytics analytics) {
        locationFragment.subscriptions = analytics;
    }

    public static void setService(LocationFragment locationFragment, LocationEngineFactory locationEngineFactory) {
        locationFragment.locationServiceEngineFactory = locationEngineFactory;
    }
}
