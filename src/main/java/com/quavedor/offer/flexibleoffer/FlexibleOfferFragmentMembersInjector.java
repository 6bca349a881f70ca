/*
 * Static helpers that write injected dependencies straight into FlexibleOfferFragment fields:
 * injectDataSource sets analytics and injectTracker sets paymentAuthFragmentFactory, with no null
 * checks.
 */
package com.quavedor.offer.flexibleoffer;

import app.factory.PaymentAuthenticatorProvider;
import analytics.tracking.Analytics;

public final class FlexibleOfferFragmentMembersInjector {
    public static void injectDataSource(FlexibleOfferFragment instance, Analytics dataSource) {
        instance.analytics = dataSource;
    }

    public static void injectTracker(FlexibleOfferFragment instance, PaymentAuthenticatorProvider tracker) {
        instance.paymentAuthFragmentFactory = tracker;
    }
}
