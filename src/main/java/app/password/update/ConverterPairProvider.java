/*
 * Dagger factory for PasswordUpdateRepository. On each get() it resolves a PasswordUpdateApi and a
 * PasswordUpdateErrorParser and passes them, in that order, to newInstance, which constructs a new
 * repository.
 */
package app.password.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConverterPairProvider implements Factory<PasswordUpdateRepository> {

    /**
     * Supplies the PasswordUpdateApi, not a store, and is resolved on every get().
     */
    private final Provider<PasswordUpdateApi> storeProvider;

    /**
     * GsonConverterProvider is a Factory of this parser type, built from an injected Gson.
     */
    private final Provider<PasswordUpdateErrorParser> converterProvider;

    public ConverterPairProvider(Provider<PasswordUpdateApi> storeProvider,
            Provider<PasswordUpdateErrorParser> converterProvider) {
        this.storeProvider = storeProvider;
        this.converterProvider = converterProvider;
    }

    public static ConverterPairProvider create(Provider<PasswordUpdateApi> storeProvider,
            Provider<PasswordUpdateErrorParser> converterProvider) {
        return new ConverterPairProvider(storeProvider, converterProvider);
    }

    public static PasswordUpdateRepository newInstance(PasswordUpdateApi passwordUpdateApi,
            PasswordUpdateErrorParser passwordUpdateErrorParser) {
        return new PasswordUpdateRepository(passwordUpdateApi, passwordUpdateErrorParser);
    }

    @Override
    public PasswordUpdateRepository get() {
        return newInstance(storeProvider.get(), converterProvider.get());
    }
}
