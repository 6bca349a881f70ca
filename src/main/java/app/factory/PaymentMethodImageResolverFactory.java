/*
 * Wraps a set of PaymentMethodImageProvider instances in a PaymentMethodImageResolver. Each get()
 * asks setProvider for the set again and passes it to newInstance, so no resolver is cached. The
 * constructor and create only store the provider.
 */
package app.factory;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class PaymentMethodImageResolverFactory implements Factory<PaymentMethodImageResolver> {
  private final Provider<Set<PaymentMethodImageProvider<?>>> setProvider;

  public PaymentMethodImageResolverFactory(Provider<Set<PaymentMethodImageProvider<?>>> setProvider) {
    this.setProvider = setProvider;
  }

  public static PaymentMethodImageResolverFactory create(
      Provider<Set<PaymentMethodImageProvider<?>>> setProvider) {
    return new PaymentMethodImageResolverFactory(setProvider);
  }

  public static PaymentMethodImageResolver newInstance(
      Set<PaymentMethodImageProvider<?>> set) {
    return new PaymentMethodImageResolver(set);
  }

  @Override
  public PaymentMethodImageResolver get() {
    return newInstance(setProvider.get());
  }
}
