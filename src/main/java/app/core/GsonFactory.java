/*
 * Builds Gson from the TypeAdapterFactory list supplied when the component is created, via
 * NetworkModule.provideGson. In the component, both Retrofit factories, the auth interceptor and
 * the transaction interceptor take their Gson from the DoubleCheck wrapper around this factory.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GsonFactory implements Factory<Gson> {
  private final Provider<List<? extends TypeAdapterFactory>> typeAdapterFactoriesProvider;

  public GsonFactory(Provider<List<? extends TypeAdapterFactory>> typeAdapterFactoriesProvider) {
    this.typeAdapterFactoriesProvider = typeAdapterFactoriesProvider;
  }

  @Override
  public Gson get() {
    return provideGson(typeAdapterFactoriesProvider.get());
  }

  public static GsonFactory create(
      Provider<List<? extends TypeAdapterFactory>> typeAdapterFactoriesProvider) {
    return new GsonFactory(typeAdapterFactoriesProvider);
  }

  public static Gson provideGson(List<? extends TypeAdapterFactory> typeAdapterFactories) {
    // A null Gson from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson(typeAdapterFactories));
  }
}
