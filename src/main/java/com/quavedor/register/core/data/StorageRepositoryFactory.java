/*
 * Dagger factory for RegistrationLocalRepository. get() takes the preferences store from
 * networkProvider and the state serializer from repositoryProvider, in that order, and builds a
 * new repository on each call.
 */
package com.quavedor.register.core.data;

import com.quavedor.common.preferences.GsonOptionalSerializer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RegistrationLocalRepository from an com.f2prateek.rx.preferences2.RxSharedPreferences and a serializer for
 * RegistrationProcessState. Despite its name, networkProvider supplies the same type that
 * ContextStoreProvider creates from a Context.
 */
public final class StorageRepositoryFactory implements Factory<RegistrationLocalRepository> {
  private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> networkProvider;

  /**
   * Despite its name, this supplies the Gson-based serializer for RegistrationProcessState.
   */
  private final Provider<GsonOptionalSerializer<RegistrationProcessState>> repositoryProvider;

  public StorageRepositoryFactory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> networkProvider,
      Provider<GsonOptionalSerializer<RegistrationProcessState>> repositoryProvider) {
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static StorageRepositoryFactory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> networkProvider,
      Provider<GsonOptionalSerializer<RegistrationProcessState>> repositoryProvider) {
    return new StorageRepositoryFactory(networkProvider, repositoryProvider);
  }

  /**
   * Lets a caller build the repository from ready instances without going through providers.
   */
  public static RegistrationLocalRepository newInstance(com.f2prateek.rx.preferences2.RxSharedPreferences network,
      GsonOptionalSerializer<RegistrationProcessState> repository) {
    return new RegistrationLocalRepository(network, repository);
  }

  @Override
  public RegistrationLocalRepository get() {
    // The store is fetched before the serializer, matching the constructor's parameter order.
    return newInstance(networkProvider.get(), repositoryProvider.get());
  }
}
