package app.factory;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Each get() fetches the set from setProvider again and wraps it in a new FeatureFactory. An empty
 * set is passed on as is.
 */
public final class FeatureFactoryFactory implements Factory<FeatureFactory> {
  private final Provider<Set<PaymentMethodFormatter<?>>> setProvider;

  public FeatureFactoryFactory(Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    this.setProvider = setProvider;
  }

  public static FeatureFactoryFactory create(Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    return new FeatureFactoryFactory(setProvider);
  }

  public static FeatureFactory newInstance(Set<PaymentMethodFormatter<?>> set) {
    return new FeatureFactory(set);
  }

  @Override
  public FeatureFactory get() {
    return newInstance(setProvider.get());
  }
}
