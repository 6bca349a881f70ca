/*
 * Supplies Android Resources from CoreModule.createResources and throws NullPointerException if
 * the module returns null. get() reads the Context on every call, but the component wraps this
 * factory in DoubleCheck, so the Resources are looked up once.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static ResourcesFactory create(Provider<Context> contextProvider) {
    return new ResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.createResources(context));
  }
}
