/*
 * Dagger factory for ProfileStepErrorParser: every get() resolves Gson from the provider and
 * newInstance builds a new parser around it; UserProfileProvider takes this parser type as its
 * second dependency.
 */
package app.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileParserProvider implements Factory<ProfileStepErrorParser> {

    private final Provider<Gson> gsonProvider;

    public ProfileParserProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ProfileParserProvider create(Provider<Gson> gsonProvider) {
        return new ProfileParserProvider(gsonProvider);
    }

    public static ProfileStepErrorParser newInstance(Gson gson) {
        return new ProfileStepErrorParser(gson);
    }

    @Override
    public ProfileStepErrorParser get() {
        return newInstance(gsonProvider.get());
    }
}
