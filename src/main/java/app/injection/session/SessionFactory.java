package app.injection.session;

import app.factory.PaymentApiErrorMapper;
import g.b.e_2;

/**
 * Builds a SetupIntentRepository from a SetupIntentApi and a PaymentApiErrorMapper.
 */
public final class SessionFactory implements e_2<SetupIntentRepository> {
    /**
     * Despite its name, this supplies the SetupIntentApi. cacheProvider supplies the error mapper.
     */
    private final j.a.a<SetupIntentApi> sessionProvider;
    private final j.a.a<PaymentApiErrorMapper> cacheProvider;

    public SessionFactory(j.a.a<SetupIntentApi> setupIntentApiProvider, j.a.a<PaymentApiErrorMapper> errorMapperProvider) {
        this.sessionProvider = setupIntentApiProvider;
        this.cacheProvider = errorMapperProvider;
    }

    public static SessionFactory create(j.a.a<SetupIntentApi> setupIntentApiProvider, j.a.a<PaymentApiErrorMapper> errorMapperProvider) {
        return new SessionFactory(setupIntentApiProvider, errorMapperProvider);
    }

    /**
     * Use this when both dependencies are already at hand. The argument order must match the
     * repository constructor.
     */
    public static SetupIntentRepository newInstance(SetupIntentApi setupIntentApi, PaymentApiErrorMapper paymentApiErrorMapper) {
        return new SetupIntentRepository(setupIntentApi, paymentApiErrorMapper);
    }

    @Override
    public SetupIntentRepository get() {
        // Calls both providers and `new` on every call, so each get() returns a distinct
        // repository.
        return newInstance(this.sessionProvider.get(), this.cacheProvider.get());
    }
}
