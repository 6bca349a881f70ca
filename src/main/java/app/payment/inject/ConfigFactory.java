/*
 * Gets the headless-fragment holder from StripeProviderFactory.INSTANCE.createProviderComponent,
 * which takes no inputs. PaymentComponent exposes it through getHeadlessFragmentFactory.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import app.factory.PaymentsProviderSpec;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<PaymentsProviderSpec.HeadlessFragmentFactoryHolder> {
    public ConfigFactory() {
    }

    public static PaymentsProviderSpec.HeadlessFragmentFactoryHolder createConfig() {
        // A null holder throws NullPointerException with the message below.
        return checkNotNull(StripeProviderFactory.INSTANCE.createProviderComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentsProviderSpec.HeadlessFragmentFactoryHolder get() {
        return createConfig();
    }
}
