/*
 * Supplies the ErrorTracker from ErrorTrackerLocator.INSTANCE and throws through
 * Preconditions.checkNotNullFromProvides if it is null. Both get() and the static method follow
 * that path.
 */
package com.quavedor.common.error;

public final class ComponentProvider implements dagger.internal.Factory<ErrorTracker> {
    public static ErrorTracker provideComponent() {
        ErrorTracker tracker = ErrorTrackerLocator.INSTANCE.provideErrorTracker();
        dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
        return tracker;
    }

    @Override
    public ErrorTracker get() {
        return provideComponent();
    }
}
