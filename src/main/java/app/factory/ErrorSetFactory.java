/*
 * Produces the set of PaymentMethodImageProvider contributions held by a
 * PaymentsProviderSpec.ImageProvidersHolder, through
 * PaymentProviderModule.INSTANCE.provideImageProviders.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ErrorSetFactory implements Factory<Set<PaymentMethodImageProvider<?>>> {
    private final Provider<PaymentsProviderSpec.ImageProvidersHolder> errorSourceProvider;

    public ErrorSetFactory(Provider<PaymentsProviderSpec.ImageProvidersHolder> provider) {
        this.errorSourceProvider = provider;
    }

    public static ErrorSetFactory create(Provider<PaymentsProviderSpec.ImageProvidersHolder> provider) {
        return new ErrorSetFactory(provider);
    }

    /**
     * A null set from the module fails at once with NullPointerException. An empty set passes
     * through unchanged.
     */
    public static Set<PaymentMethodImageProvider<?>> provideErrors(
            PaymentsProviderSpec.ImageProvidersHolder imageProvidersHolder) {
        return checkNotNull(PaymentProviderModule.INSTANCE
                .provideImageProviders(imageProvidersHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<PaymentMethodImageProvider<?>> get() {
        // No caching: each get() fetches the holder again and reruns the module.
        return provideErrors(errorSourceProvider.get());
    }
}
