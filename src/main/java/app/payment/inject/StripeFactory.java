/*
 * Builds the Stripe client from a Context and a StripePaymentsSetup through
 * StripeSdkFactory.INSTANCE.initStripe.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeFactory implements Factory<Stripe> {
    private final Provider<StripePaymentsSetup> configProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameter order is Context first and setup second, matching create and the fields.
     * PaymentComponent passes contextProvider, then the memoised setup provider.
     */
    public StripeFactory(Provider<Context> provider, Provider<StripePaymentsSetup> provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    public static StripeFactory create(Provider<Context> provider, Provider<StripePaymentsSetup> provider2) {
        return new StripeFactory(provider, provider2);
    }

    public static Stripe provideStripe(Context context, StripePaymentsSetup stripePaymentsSetup) {
        return checkNotNull(StripeSdkFactory.INSTANCE.initStripe(context, stripePaymentsSetup), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Stripe get() {
        // Both inputs are pulled again on each get(), and a null client throws
        // NullPointerException. The setup is reused only because PaymentComponent wraps its
        // provider in DoubleCheck.
        return provideStripe(this.contextProvider.get(), this.configProvider.get());
    }
}
