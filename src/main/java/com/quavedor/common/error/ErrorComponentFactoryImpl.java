/*
 * Implements ErrorTrackerComponent. builder() returns a factory whose create() makes a new
 * component, and errorTracker() asks ComponentProvider on every call, so this class holds no
 * tracker itself.
 */
package com.quavedor.common.error;

public final class ErrorComponentFactoryImpl implements ErrorTrackerComponent {
    private ErrorComponentFactoryImpl() {

    }

    public static ErrorTrackerComponent.ErrorTrackerComponentFactory builder() {
        return new ErrorComponentFactoryImpl.Builder();
    }

    @Override
    public ErrorTracker errorTracker() {
        return ComponentProvider.provideComponent();
    }

    private static final class Builder implements ErrorTrackerComponent.ErrorTrackerComponentFactory {

        @Override
        public ErrorTrackerComponent create() {
            return new ErrorComponentFactoryImpl();
        }
    }
}
