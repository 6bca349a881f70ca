/*
 * Dagger factory for EmailUpdateErrorParser, despite the store-style name: each get() resolves
 * Gson and newInstance builds a new parser, which UserProfileProvider passes as the fourth
 * ProfileRepository argument.
 */
package app.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileStoreProvider implements Factory<EmailUpdateErrorParser> {

    private final Provider<Gson> gsonProvider;

    public ProfileStoreProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ProfileStoreProvider create(Provider<Gson> gsonProvider) {
        return new ProfileStoreProvider(gsonProvider);
    }

    public static EmailUpdateErrorParser newInstance(Gson gson) {
        return new EmailUpdateErrorParser(gson);
    }

    @Override
    public EmailUpdateErrorParser get() {
        return newInstance(gsonProvider.get());
    }
}
