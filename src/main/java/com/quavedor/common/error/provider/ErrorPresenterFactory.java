package com.quavedor.common.error.provider;

import g.b.e_2;

/**
 * Each get builds a new presenter. Whether the helper is shared depends only on the supplied
 * provider.
 */
public final class ErrorPresenterFactory implements e_2<ErrorPresenter> {
    private final j.a.a<ErrorHandler> helperProvider;

    public ErrorPresenterFactory(j.a.a<ErrorHandler> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ErrorPresenterFactory create(j.a.a<ErrorHandler> helperProvider) {
        return new ErrorPresenterFactory(helperProvider);
    }

    public static ErrorPresenter createPresenter(ErrorHandler helper) {
        return new ErrorPresenter(helper);
    }

    @Override
    public ErrorPresenter get() {
        // The helper is fetched per call, not once in the constructor.
        return createPresenter(helperProvider.get());
    }
}
