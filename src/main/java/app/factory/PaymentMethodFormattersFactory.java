package app.factory;

import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class PaymentMethodFormattersFactory implements Factory<PaymentMethodFormatters> {
  private final Provider<Set<PaymentMethodFormatter<?>>> setProvider;

  public PaymentMethodFormattersFactory(Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    this.setProvider = setProvider;
  }

  public static PaymentMethodFormattersFactory create(
      Provider<Set<PaymentMethodFormatter<?>>> setProvider) {
    return new PaymentMethodFormattersFactory(setProvider);
  }

  @Override
  public PaymentMethodFormatters get() {
    return new PaymentMethodFormatters(setProvider.get());
  }
}
