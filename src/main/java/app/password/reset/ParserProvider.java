/*
 * Dagger factory for PasswordResetRepository: get() resolves a PasswordResetApi and a
 * PasswordResetErrorParser, then newInstance passes both to the repository constructor, giving a
 * new repository per call.
 */
package app.password.reset;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParserProvider implements Factory<PasswordResetRepository> {

    /**
     * Holds the PasswordResetApi provider despite its name; it supplies the first constructor
     * argument.
     */
    private final Provider<PasswordResetApi> parserProvider;

    /**
     * Supplies the error parser; JsonParserProvider is one Factory of this type.
     */
    private final Provider<PasswordResetErrorParser> converterProvider;

    public ParserProvider(Provider<PasswordResetApi> parserProvider,
            Provider<PasswordResetErrorParser> converterProvider) {
        this.parserProvider = parserProvider;
        this.converterProvider = converterProvider;
    }

    public static ParserProvider create(Provider<PasswordResetApi> parserProvider,
            Provider<PasswordResetErrorParser> converterProvider) {
        return new ParserProvider(parserProvider, converterProvider);
    }

    public static PasswordResetRepository newInstance(PasswordResetApi passwordResetApi,
            PasswordResetErrorParser passwordResetErrorParser) {
        return new PasswordResetRepository(passwordResetApi, passwordResetErrorParser);
    }

    @Override
    public PasswordResetRepository get() {
        return newInstance(parserProvider.get(), converterProvider.get());
    }
}
