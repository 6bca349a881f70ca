/*
 * The holder class creates the one shared factory on the first getInstance() call. Every get() or
 * createHelper() call still builds a new ErrorHandler, so handlers are not shared.
 */
package com.quavedor.common.error.provider;

import dagger.internal.Factory;

public final class ErrorHelperFactory implements Factory<ErrorHandler> {
    private static final class InstanceHolder {
        private static final ErrorHelperFactory INSTANCE = new ErrorHelperFactory();
    }

    public static ErrorHelperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ErrorHandler createHelper() {
        return new ErrorHandler();
    }

    @Override
    public ErrorHandler get() {
        return createHelper();
    }
}
