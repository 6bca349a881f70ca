/*
 * Builds a new SetupIntentRepository from a SetupIntentApi and a PaymentApiErrorMapper each time
 * get() runs. The same mapper type also goes into the presenter that PresenterFactory constructs.
 */
package app.injection.session;

import app.factory.PaymentApiErrorMapper;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<SetupIntentRepository> {
    /**
     * Despite the field names, sessionProvider supplies the SetupIntentApi and cacheProvider the
     * PaymentApiErrorMapper.
     */
    private final javax.inject.Provider<SetupIntentApi> sessionProvider;
    private final javax.inject.Provider<PaymentApiErrorMapper> cacheProvider;

    public SessionFactory(javax.inject.Provider<SetupIntentApi> setupIntentApiProvider, javax.inject.Provider<PaymentApiErrorMapper> errorMapperProvider) {
        this.sessionProvider = setupIntentApiProvider;
        this.cacheProvider = errorMapperProvider;
    }

    public static SessionFactory create(javax.inject.Provider<SetupIntentApi> setupIntentApiProvider, javax.inject.Provider<PaymentApiErrorMapper> errorMapperProvider) {
        return new SessionFactory(setupIntentApiProvider, errorMapperProvider);
    }

    /**
     * Passes the API before the mapper, matching the SetupIntentRepository constructor's parameter
     * order.
     */
    public static SetupIntentRepository newInstance(SetupIntentApi setupIntentApi, PaymentApiErrorMapper paymentApiErrorMapper) {
        return new SetupIntentRepository(setupIntentApi, paymentApiErrorMapper);
    }

    @Override
    public SetupIntentRepository get() {
        // Each call reads both providers afresh, and this class adds no caching.
        return newInstance(this.sessionProvider.get(), this.cacheProvider.get());
    }
}
