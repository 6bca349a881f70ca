/*
 * Turns a headless-fragment holder into a PaymentAuthenticatorProvider through
 * PaymentProviderModule.INSTANCE.provideHeadlessAuthFragment. NetworkComponent calls the static
 * createRepository directly.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class PaymentRepositoryFactory implements Factory<PaymentAuthenticatorProvider> {

    public PaymentRepositoryFactory() {
    }

    /**
     * A null from the module throws NullPointerException with the message below instead of being
     * returned.
     */
    public static PaymentAuthenticatorProvider createRepository(
            PaymentsProviderSpec.HeadlessFragmentFactoryHolder headlessFragmentFactoryHolder) {
        return checkNotNull(PaymentProviderModule.INSTANCE
                .provideHeadlessAuthFragment(headlessFragmentFactoryHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentAuthenticatorProvider get() {
        return null;
    }
}
