/*
 * A Dagger factory: create only wraps the constructor, and get() builds a new PaymentMethodCreator
 * on every call, keeping none.
 */
package com.quavedor.stripe;

import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PaymentMethodCreator around the Stripe instance the provider gives at get() time.
 */
public final class PaymentMethodCreatorFactory implements Factory<PaymentMethodCreator> {
    /**
     * Held unresolved until get() runs, so the factory never asks for Stripe while it is being
     * built.
     */
    private final Provider<Stripe> stripeProvider;

    public PaymentMethodCreatorFactory(Provider<Stripe> stripeProvider) {
        this.stripeProvider = stripeProvider;
    }

    public static PaymentMethodCreatorFactory create(Provider<Stripe> stripeProvider) {
        return new PaymentMethodCreatorFactory(stripeProvider);
    }

    @Override
    public PaymentMethodCreator get() {
        return new PaymentMethodCreator(stripeProvider.get());
    }
}
