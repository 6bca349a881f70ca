/*
 * Dagger factory that builds an AuthApi from the Retrofit instance in retrofitProvider through
 * SessionModule.INSTANCE. SessionStoreFactory consumes this type.
 */
package com.quavedor.session;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitServiceProvider create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceProvider(retrofitProvider);
  }

  @Override
  public AuthApi get() {
    return provideService(retrofitProvider.get());
  }

  public static AuthApi provideService(Retrofit retrofit) {
    AuthApi authApi = SessionModule.INSTANCE.provideAuthApi(retrofit);
    // A null from the module throws NullPointerException here instead of being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(authApi);
    return authApi;
  }
}
