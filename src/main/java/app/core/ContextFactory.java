/*
 * Turns the Application into the Context used across the component by passing it to
 * CoreModule.createContext. get() reads the Application on each call. DaggerCoreComponent wraps
 * this factory in DoubleCheck, so the Context is computed once and reused by the language,
 * preferences, resources and HTTP builder providers.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ContextFactory create(Provider<Application> applicationProvider) {
    return new ContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.createContext(application));
  }
}
