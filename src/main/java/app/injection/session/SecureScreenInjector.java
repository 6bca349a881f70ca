/*
 * Writes injected values straight into two fields of a CardEntryFragment: setPageCache assigns
 * paymentsModuleSetup and setLifecycleObserver assigns secureScreenLifecycleObserver.
 */
package app.injection.session;

import app.payment.inject.StripePaymentsSetup;
import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver;

public final class SecureScreenInjector {
    /**
     * Name aside, this stores a StripePaymentsSetup and involves no page cache.
     */
    public static void setPageCache(CardEntryFragment cardEntryFragment, StripePaymentsSetup stripePaymentsSetup) {
        cardEntryFragment.paymentsModuleSetup = stripePaymentsSetup;
    }

    public static void setLifecycleObserver(CardEntryFragment cardEntryFragment, SecureScreenLifecycleObserver secureScreenLifecycleObserver) {
        cardEntryFragment.secureScreenLifecycleObserver = secureScreenLifecycleObserver;
    }
}
