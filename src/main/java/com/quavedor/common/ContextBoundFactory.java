/*
 * Supplies ConnectivityMonitor instances to Dagger, pulling a Context from the injected provider
 * each time get runs and passing it to newInstance.
 */
package com.quavedor.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<ConnectivityMonitor> {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    public static ConnectivityMonitor newInstance(Context context) {
        return new ConnectivityMonitor(context);
    }

    @Override
    public ConnectivityMonitor get() {
        // No caching: every call fetches the Context again and builds a new monitor.
        return newInstance(this.contextProvider.get());
    }
}
