/*
 * Adapts a Context provider for Dagger. get pulls the Context at call time, then the static
 * provideStore forwards it to the module and turns a null result into a NullPointerException
 * rather than an injected null.
 */
package app.di.register.provider;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RxSharedPreferences that RegistrationModule.provideRxPreferences builds from a Context.
 */
public final class ContextStoreFactory implements Factory<RxSharedPreferences> {
    /**
     * Held as a Provider so the Context is not resolved until get runs.
     */
    private final Provider<Context> contextProvider;

    public ContextStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(Provider<Context> contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static RxSharedPreferences provideStore(Context context) {
        // Do NOT permit null provisions.
        return Preconditions.checkNotNullFromProvides(
            RegistrationModule.INSTANCE.provideRxPreferences(context));
    }

    @Override
    public RxSharedPreferences get() {
        return provideStore(contextProvider.get());
    }
}
