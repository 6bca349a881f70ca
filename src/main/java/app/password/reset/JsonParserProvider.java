/*
 * Dagger factory for PasswordResetErrorParser, which needs no dependencies; getInstance exposes
 * one shared factory object, while each get() still constructs a new parser.
 */
package app.password.reset;

import dagger.internal.Factory;

public final class JsonParserProvider implements Factory<PasswordResetErrorParser> {

    private static final class InstanceHolder {
        private static final JsonParserProvider INSTANCE = new JsonParserProvider();
    }

    public static JsonParserProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PasswordResetErrorParser newInstance() {
        return new PasswordResetErrorParser();
    }

    @Override
    public PasswordResetErrorParser get() {
        return newInstance();
    }
}
