/*
 * Dagger factory for ProfileRepository. The repository combines a profile API with its step error
 * parser, an email-update API with its own error parser, Analytics, the RxSharedPreferences store
 * and a Gson serializer for an optional UserProfile. All seven dependencies are held as Providers
 * and resolved only in get(), each once per call. newInstance passes them by position to the
 * repository constructor, so each get() returns a new ProfileRepository.
 */
package app.profile;

import analytics.tracking.Analytics;

import com.quavedor.common.preferences.GsonOptionalSerializer;
import com.quavedor.data.profile.model.UserProfile;

import dagger.internal.Factory;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import javax.inject.Provider;

public final class UserProfileProvider implements Factory<ProfileRepository> {

    /**
     * Field names do not follow their types here: this one supplies ProfileApi, and the next three
     * supply the step parser, EmailUpdateApi and EmailUpdateErrorParser.
     */
    private final Provider<ProfileApi> repositoryProvider;

    private final Provider<ProfileStepErrorParser> parserProvider;

    private final Provider<EmailUpdateApi> cacheProvider;

    private final Provider<EmailUpdateErrorParser> storeProvider;

    /**
     * Supplies Analytics, not a session object.
     */
    private final Provider<Analytics> sessionProvider;

    private final Provider<RxSharedPreferences> httpClientProvider;

    /**
     * Optional-wrapping serializer for UserProfile; it is the last constructor argument.
     */
    private final Provider<GsonOptionalSerializer<UserProfile>> profileStoreProvider;

    public UserProfileProvider(Provider<ProfileApi> repositoryProvider,
            Provider<ProfileStepErrorParser> parserProvider,
            Provider<EmailUpdateApi> cacheProvider,
            Provider<EmailUpdateErrorParser> storeProvider,
            Provider<Analytics> sessionProvider,
            Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonOptionalSerializer<UserProfile>> profileStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.parserProvider = parserProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.httpClientProvider = httpClientProvider;
        this.profileStoreProvider = profileStoreProvider;
    }

    public static UserProfileProvider create(Provider<ProfileApi> repositoryProvider,
            Provider<ProfileStepErrorParser> parserProvider,
            Provider<EmailUpdateApi> cacheProvider,
            Provider<EmailUpdateErrorParser> storeProvider,
            Provider<Analytics> sessionProvider,
            Provider<RxSharedPreferences> httpClientProvider,
            Provider<GsonOptionalSerializer<UserProfile>> profileStoreProvider) {
        return new UserProfileProvider(repositoryProvider, parserProvider, cacheProvider,
                storeProvider, sessionProvider, httpClientProvider, profileStoreProvider);
    }

    /**
     * Static, so the repository can be built from resolved values without Providers; the two API
     * and parser pairs must stay in place, and their distinct types make a swap fail to compile.
     */
    public static ProfileRepository newInstance(ProfileApi profileApi,
            ProfileStepErrorParser profileStepErrorParser, EmailUpdateApi emailUpdateApi,
            EmailUpdateErrorParser emailUpdateErrorParser, Analytics analytics,
            RxSharedPreferences apiClient, GsonOptionalSerializer<UserProfile> gsonOptionalSerializer) {
        return new ProfileRepository(profileApi, profileStepErrorParser, emailUpdateApi,
                emailUpdateErrorParser, analytics, apiClient, gsonOptionalSerializer);
    }

    @Override
    public ProfileRepository get() {
        return newInstance(repositoryProvider.get(), parserProvider.get(), cacheProvider.get(),
                storeProvider.get(), sessionProvider.get(), httpClientProvider.get(),
                profileStoreProvider.get());
    }
}
