/*
 * Dagger factory for PasswordUpdateErrorParser: each get() resolves a Gson instance from the
 * provider and newInstance wraps it in a new parser, so whether parsers share one Gson depends on
 * how that provider is bound.
 */
package app.password.update;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonConverterProvider implements Factory<PasswordUpdateErrorParser> {

    private final Provider<Gson> gsonProvider;

    public GsonConverterProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static GsonConverterProvider create(Provider<Gson> gsonProvider) {
        return new GsonConverterProvider(gsonProvider);
    }

    public static PasswordUpdateErrorParser newInstance(Gson gson) {
        return new PasswordUpdateErrorParser(gson);
    }

    @Override
    public PasswordUpdateErrorParser get() {
        return newInstance(gsonProvider.get());
    }
}
