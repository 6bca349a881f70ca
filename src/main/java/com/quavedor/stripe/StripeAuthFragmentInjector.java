/*
 * Static setters that each put one collaborator into a StripeAuthFragment field; nothing is
 * checked or copied.
 */
package com.quavedor.stripe;

/**
 * Sets StripeAuthFragment's injected fields.
 */
public final class StripeAuthFragmentInjector {
    public static void setInstanceProvider(StripeAuthFragment instance, StripeInstanceProvider instanceProvider) {
        instance.uiStripeInstanceProvider = instanceProvider;
    }

    public static void setErrorMapper(StripeAuthFragment instance, StripeErrorMapper errorMapper) {
        instance.stripeExceptionHandler = errorMapper;
    }
}
