/*
 * Supplies PhoneNumberFormatter instances to Dagger, pulling a Context from the injected provider
 * on each get call and passing it to newInstance.
 */
package com.quavedor.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<PhoneNumberFormatter> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static PhoneNumberFormatter newInstance(Context context) {
        return new PhoneNumberFormatter(context);
    }

    @Override
    public PhoneNumberFormatter get() {
        // Each call builds a separate formatter; nothing is cached between calls.
        return newInstance(this.contextProvider.get());
    }
}
