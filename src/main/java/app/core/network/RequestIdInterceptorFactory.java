/*
 * Returns a new RequestIdInterceptor on each get(). The core component caches one with DoubleCheck
 * and hands it to the OkHttp builder factory.
 */
package app.core.network;

import app.network.RequestIdInterceptor;
import dagger.internal.Factory;

public final class RequestIdInterceptorFactory implements Factory<RequestIdInterceptor> {
  @Override
  public RequestIdInterceptor get() {
    return new RequestIdInterceptor();
  }

  public static RequestIdInterceptorFactory create() {
    return new RequestIdInterceptorFactory();
  }
}
