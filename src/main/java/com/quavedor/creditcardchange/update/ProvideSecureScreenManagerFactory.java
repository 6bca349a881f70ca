/*
 * Supplies a WindowProvider by asking SecureScreenManagerFactory.createSecureScreenManager for one
 * built from the CreditCardUpdateFragment that fragmentProvider returns. get() repeats this on
 * every call and caches nothing.
 */
package com.quavedor.creditcardchange.update;

import com.quavedor.securescreenmanager.WindowProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideSecureScreenManagerFactory implements Factory<WindowProvider> {
    private final SecureScreenManagerFactory module;
    private final Provider<CreditCardUpdateFragment> fragmentProvider;

    public ProvideSecureScreenManagerFactory(SecureScreenManagerFactory module, Provider<CreditCardUpdateFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static WindowProvider provideSecureScreenManager(SecureScreenManagerFactory module, CreditCardUpdateFragment fragment) {
        WindowProvider instance = module.createSecureScreenManager(fragment);
        // Throws if the module method returns null, so this provider never hands out a null
        // WindowProvider.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }

    @Override
    public WindowProvider get() {
        return provideSecureScreenManager(module, fragmentProvider.get());
    }
}
