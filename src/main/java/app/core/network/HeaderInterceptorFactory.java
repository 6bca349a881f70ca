/*
 * Builds a HeaderInterceptor from a user-agent provider and a language provider, resolving both
 * only when get() runs. The core component wraps this factory in DoubleCheck, so each graph holds
 * one interceptor.
 */
package app.core.network;

import app.core.LanguageProvider;
import app.network.HeaderInterceptor;
import app.network.UserAgentProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<LanguageProvider> languageProvider;

  public HeaderInterceptorFactory(Provider<UserAgentProvider> userAgentProvider,
      Provider<LanguageProvider> languageProvider) {
    this.userAgentProvider = userAgentProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Each call reads both providers afresh and returns a new interceptor; any caching comes from
    // the wrapper around this factory.
    return new HeaderInterceptor(userAgentProvider.get(), languageProvider.get());
  }

  public static HeaderInterceptorFactory create(Provider<UserAgentProvider> userAgentProvider,
      Provider<LanguageProvider> languageProvider) {
    return new HeaderInterceptorFactory(userAgentProvider, languageProvider);
  }
}
