/*
 * Supplies UnknownPaymentMethodFormatter objects through one shared factory. The JVM builds
 * SingletonHolder's instance the first time getInstance() touches it, and class initialization
 * makes this thread-safe. get() still constructs a new formatter on every call.
 */
package app.factory;

import dagger.internal.Factory;

public final class UnknownPaymentMethodFormatterFactory implements Factory<UnknownPaymentMethodFormatter> {
  private static final class SingletonHolder {
    private static final UnknownPaymentMethodFormatterFactory INSTANCE = new UnknownPaymentMethodFormatterFactory();
  }

  public static UnknownPaymentMethodFormatterFactory getInstance() {
    return UnknownPaymentMethodFormatterFactory.SingletonHolder.INSTANCE;
  }

  public static UnknownPaymentMethodFormatter createInstance() {
    return new UnknownPaymentMethodFormatter();
  }

  @Override
  public UnknownPaymentMethodFormatter get() {
    return createInstance();
  }
}
