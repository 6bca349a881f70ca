/*
 * Supplies UnknownPaymentMethodImageProvider objects through one shared factory. SingletonHolder's
 * instance is created lazily, on the first getInstance() call, and the JVM's class-initialization
 * locking makes this thread-safe. get() and createInstance() build a new provider each time.
 */
package app.factory;

import dagger.internal.Factory;

public final class UnknownPaymentMethodImageProviderFactory implements Factory<UnknownPaymentMethodImageProvider> {
  private static final class SingletonHolder {
    private static final UnknownPaymentMethodImageProviderFactory INSTANCE = new UnknownPaymentMethodImageProviderFactory();
  }

  public static UnknownPaymentMethodImageProviderFactory getInstance() {
    return UnknownPaymentMethodImageProviderFactory.SingletonHolder.INSTANCE;
  }

  public static UnknownPaymentMethodImageProvider createInstance() {
    return new UnknownPaymentMethodImageProvider();
  }

  @Override
  public UnknownPaymentMethodImageProvider get() {
    return createInstance();
  }
}
