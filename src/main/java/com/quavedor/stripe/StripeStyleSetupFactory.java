package com.quavedor.stripe;

import dagger.internal.Factory;

/**
 * Creates a new StripeStyleSetup on each get(); the component caches it.
 */
public final class StripeStyleSetupFactory implements Factory<StripeStyleSetup> {
    public static StripeStyleSetupFactory create() {
        return new StripeStyleSetupFactory();
    }

    @Override
    public StripeStyleSetup get() {
        return new StripeStyleSetup();
    }
}
