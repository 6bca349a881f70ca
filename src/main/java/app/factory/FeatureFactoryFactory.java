package app.factory;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Each get() fetches the set from setProvider again and wraps it in a new PaymentMethodFormatters. An empty
 * set is passed on as is.
 */
public final class FeatureFactoryFactory implements Factory<PaymentMethodFormatters> {
  private final Provider<Set<PaymentMethodFormatter<?>>> setProvider;

  public FeatureFactoryFactory(Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    this.setProvider = setProvider;
  }

  public static FeatureFactoryFactory create(Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    return new FeatureFactoryFactory(setProvider);
  }

  public static PaymentMethodFormatters newInstance(Set<PaymentMethodFormatter<?>> set) {
    return new PaymentMethodFormatters(set);
  }

  @Override
  public PaymentMethodFormatters get() {
    return newInstance(setProvider.get());
  }
}
