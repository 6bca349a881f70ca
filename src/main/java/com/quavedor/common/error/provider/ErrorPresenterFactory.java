/*
 * Builds a new ErrorPresenter on each get() after pulling an ErrorHandler from the injected
 * provider. Whether handlers are reused therefore depends on that provider.
 */
package com.quavedor.common.error.provider;

import dagger.internal.Factory;

public final class ErrorPresenterFactory implements Factory<ErrorPresenter> {
    private final javax.inject.Provider<ErrorHandler> helperProvider;

    public ErrorPresenterFactory(javax.inject.Provider<ErrorHandler> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ErrorPresenterFactory create(javax.inject.Provider<ErrorHandler> helperProvider) {
        return new ErrorPresenterFactory(helperProvider);
    }

    /**
     * This is the static path for callers that already hold a handler, and it skips the provider
     * entirely.
     */
    public static ErrorPresenter createPresenter(ErrorHandler helper) {
        return new ErrorPresenter(helper);
    }

    @Override
    public ErrorPresenter get() {
        return createPresenter(helperProvider.get());
    }
}
