/*
 * Dagger factory with a single RxSharedPreferences dependency that feeds PushTokenSyncRepository;
 * create wraps the provider for component code, and newInstance builds the repository from an
 * already resolved preferences store without Dagger.
 */
package app.pushtoken.api;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new PushTokenSyncRepository on each get(), wrapping whatever RxSharedPreferences the provider returns
 * for that call.
 */
public final class ApiServiceProvider implements Factory<PushTokenSyncRepository> {

    /**
     * Named as a client but typed to RxSharedPreferences; it is the only dependency.
     */
    private final Provider<RxSharedPreferences> httpClientProvider;

    public ApiServiceProvider(Provider<RxSharedPreferences> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static ApiServiceProvider create(Provider<RxSharedPreferences> httpClientProvider) {
        return new ApiServiceProvider(httpClientProvider);
    }

    public static PushTokenSyncRepository newInstance(RxSharedPreferences apiClient) {
        return new PushTokenSyncRepository(apiClient);
    }

    @Override
    public PushTokenSyncRepository get() {
        return newInstance(httpClientProvider.get());
    }
}
