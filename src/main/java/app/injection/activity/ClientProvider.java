/*
 * Builds a WindowProvider for a CreditCardRegisterFragment through
 * SecureScreenManagerFactory.provideSecureScreenManager.
 */
package app.injection.activity;

import com.quavedor.securescreenmanager.WindowProvider;
import dagger.internal.Preconditions;

public final class ClientProvider {
    public static WindowProvider provideClient(SecureScreenManagerFactory secureScreenManagerFactory, CreditCardRegisterFragment creditCardRegisterFragment) {
        WindowProvider windowProvider = secureScreenManagerFactory.provideSecureScreenManager(creditCardRegisterFragment);
        // A null WindowProvider throws NullPointerException here, so callers never receive null.
        Preconditions.checkNotNullFromProvides(windowProvider);
        return windowProvider;
    }
}
