/*
 * Builds an ImageResizer from a Context that comes through a Provider. Each get() call pulls a
 * Context and hands it to newInstance, so every call returns a new ImageResizer.
 */
package com.quavedor.common.image;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<ImageResizer> {

    /**
     * Read once per get() call and never cached on the factory.
     */
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;

    }

    public static ContextFactory create(Provider<Context> contextProvider) {

        return new ContextFactory(contextProvider);

    }

    public static ImageResizer newInstance(Context context) {

        return new ImageResizer(context);

    }

    @Override
    public ImageResizer get() {

        return newInstance(contextProvider.get());

    }
}
