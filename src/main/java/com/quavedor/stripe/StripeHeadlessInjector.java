/*
 * Static setters that each fill one field of the headless fragment; onAttach later reads
 * instanceProvider, so it must already be set.
 */
package com.quavedor.stripe;

/**
 * Sets StripePaymentMethodCreateHeadlessFragment's injected fields.
 */
public final class StripeHeadlessInjector {
    public static void setInstanceProvider(StripePaymentMethodCreateHeadlessFragment instance, StripeInstanceProvider instanceProvider) {
        instance.instanceProvider = instanceProvider;
    }

    public static void setErrorMapper(StripePaymentMethodCreateHeadlessFragment instance, StripeErrorMapper errorMapper) {
        instance.errorMapper = errorMapper;
    }
}
