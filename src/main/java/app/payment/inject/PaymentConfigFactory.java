/*
 * Builds the StripePaymentsSetup from an Android Context through
 * StripeSdkFactory.INSTANCE.createPaymentsSetup. PaymentComponent wraps this factory in
 * DoubleCheck, so the setup is created once.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfigFactory implements Factory<StripePaymentsSetup> {
    private final Provider<Context> contextProvider;

    public PaymentConfigFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PaymentConfigFactory create(Provider<Context> provider) {
        return new PaymentConfigFactory(provider);
    }

    public static StripePaymentsSetup provideStripeConfig(Context context) {
        // A null setup throws NullPointerException with the message below.
        return checkNotNull(StripeSdkFactory.INSTANCE.createPaymentsSetup(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public StripePaymentsSetup get() {
        // The Context is pulled from the provider on every get().
        return provideStripeConfig(this.contextProvider.get());
    }
}
