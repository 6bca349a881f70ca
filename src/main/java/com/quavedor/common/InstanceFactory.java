/*
 * Dagger factory for input-free ThemeColors; getInstance returns one shared factory, while get
 * builds a new ThemeColors per call.
 */
package com.quavedor.common;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<ThemeColors> {

    /**
     * Lazily created on first getInstance call.
     */
    private static final class SingletonHolder {
        private static final InstanceFactory INSTANCE = new InstanceFactory();
    }

    public static InstanceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ThemeColors newInstance() {
        return new ThemeColors();
    }

    @Override
    public ThemeColors get() {
        return newInstance();
    }
}
