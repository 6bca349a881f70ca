/*
 * Builds a CustomerServiceDialer from a CustomerServiceSelector and an ActivityProvider. create
 * wraps the two providers, and get() pulls one value from each and passes them to newInstance, so
 * every call returns a new dialer.
 */
package com.quavedor.feature.customerservice;

import app.injection.ActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerServiceNavigatorFactory implements Factory<CustomerServiceDialer> {
    private final Provider<CustomerServiceSelector> presenterProvider;
    private final Provider<ActivityProvider> router;

    public CustomerServiceNavigatorFactory(Provider<CustomerServiceSelector> presenterProvider, Provider<ActivityProvider> router) {
        this.presenterProvider = presenterProvider;
        this.router = router;
    }

    public static CustomerServiceNavigatorFactory create(Provider<CustomerServiceSelector> presenterProvider, Provider<ActivityProvider> router) {
        return new CustomerServiceNavigatorFactory(presenterProvider, router);
    }

    public static CustomerServiceDialer newInstance(CustomerServiceSelector presenter, ActivityProvider router) {
        return new CustomerServiceDialer(presenter, router);
    }

    @Override
    public CustomerServiceDialer get() {
        // The selector is fetched first, then the ActivityProvider, and neither is kept on the
        // factory between calls.
        return newInstance(presenterProvider.get(), router.get());
    }
}
