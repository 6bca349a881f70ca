/*
 * Extracts the set of PaymentMethodFormatter contributions from a
 * PaymentsProviderSpec.FormattersHolder through PaymentProviderModule.INSTANCE.provideFormatters.
 * NetworkComponent merges this set with the fallback formatter.
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ValidatorSetFactory implements Factory<Set<PaymentMethodFormatter<?>>> {
    private final Provider<PaymentsProviderSpec.FormattersHolder> cardSourceProvider;

    public ValidatorSetFactory(Provider<PaymentsProviderSpec.FormattersHolder> provider) {
        this.cardSourceProvider = provider;
    }

    public static ValidatorSetFactory create(Provider<PaymentsProviderSpec.FormattersHolder> provider) {
        return new ValidatorSetFactory(provider);
    }

    public static Set<PaymentMethodFormatter<?>> provideValidators(
            PaymentsProviderSpec.FormattersHolder formattersHolder) {
        // Only a null set is rejected, with NullPointerException. An empty set is returned and
        // adds nothing to the merged set.
        return checkNotNull(PaymentProviderModule.INSTANCE
                .provideFormatters(formattersHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<PaymentMethodFormatter<?>> get() {
        // Reads the holder again and reruns the module on each get().
        return provideValidators(cardSourceProvider.get());
    }
}
