package com.quavedor.common.error;

public final class ComponentProvider implements g.b.e_2<ErrorTracker> {
    /**
     * Asks ErrorTrackerLocator.INSTANCE on every call and caches nothing here.
     */
    public static ErrorTracker provideComponent() {
        ErrorTracker tracker = ErrorTrackerLocator.INSTANCE.provideErrorTracker();
        g.b.h_2.e(tracker);
        return tracker;
    }

    @Override
    public ErrorTracker get() {
        return provideComponent();
    }
}
