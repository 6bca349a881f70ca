/*
 * Static helpers that assign injected dependencies directly into CouponFragment fields:
 * injectCouponSource sets analytics and injectTracker sets paymentAuthFragmentFactory, so those
 * fields must be visible within this package.
 */
package com.quavedor.offer.flexibleoffer.coupon;

import app.factory.PaymentAuthenticatorProvider;
import analytics.tracking.Analytics;

public final class CouponFragmentMembersInjector {
    public static void injectCouponSource(CouponFragment instance, Analytics tracker) {
        instance.analytics = tracker;
    }

    public static void injectTracker(CouponFragment instance, PaymentAuthenticatorProvider paymentAuthFragmentViewModelFactory) {
        instance.paymentAuthFragmentFactory = paymentAuthFragmentViewModelFactory;
    }
}
