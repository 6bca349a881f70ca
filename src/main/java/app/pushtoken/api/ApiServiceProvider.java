package app.pushtoken.api;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new PushTokenSyncRepository on each get(), wrapping whatever h_2 the provider returns
 * for that call.
 */
public final class ApiServiceProvider implements Factory<PushTokenSyncRepository> {

    private final Provider<h_2> httpClientProvider;

    public ApiServiceProvider(Provider<h_2> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static ApiServiceProvider create(Provider<h_2> httpClientProvider) {
        return new ApiServiceProvider(httpClientProvider);
    }

    public static PushTokenSyncRepository newInstance(h_2 apiClient) {
        return new PushTokenSyncRepository(apiClient);
    }

    @Override
    public PushTokenSyncRepository get() {
        return newInstance(httpClientProvider.get());
    }
}
