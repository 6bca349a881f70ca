/*
 * Creates a new LanguageProvider from the Context on each get(), calling its constructor directly
 * instead of a module method. DaggerCoreComponent wraps this factory in SingleCheck to keep the
 * first instance.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextCacheFactory implements Factory<LanguageProvider> {
  private final Provider<Context> contextProvider;

  public ContextCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageProvider get() {
    return provideCache(contextProvider.get());
  }

  public static ContextCacheFactory create(Provider<Context> contextProvider) {
    return new ContextCacheFactory(contextProvider);
  }

  public static LanguageProvider provideCache(Context context) {
    return new LanguageProvider(context);
  }
}
