package app.injection.activity;

import app.factory.PaymentApiErrorMapper;
import app.injection.session.StripeInjector;
import com.quavedor.register.core.data.RegistrationRepository;
import com.quavedor.stripe.PaymentMethodCreator;
import g.b.e_2;

/**
 * Builds CreditCardRegisterPresenter in two steps: first the constructor with three dependencies,
 * then the PaymentMethodCreator set as a field.
 */
public final class PresenterFactory implements e_2<CreditCardRegisterPresenter> {
    /**
     * Field names do not match their contents. This one supplies ClientSecretRetriever,
     * userProvider supplies RegistrationRepository, cacheProvider the error mapper and
     * stripeProvider the PaymentMethodCreator.
     */
    private final j.a.a<ClientSecretRetriever> presenterProvider;
    private final j.a.a<RegistrationRepository> userProvider;
    private final j.a.a<PaymentApiErrorMapper> cacheProvider;
    private final j.a.a<PaymentMethodCreator> stripeProvider;

    public PresenterFactory(j.a.a<ClientSecretRetriever> clientSecretRetrieverProvider, j.a.a<RegistrationRepository> registrationRepositoryProvider, j.a.a<PaymentApiErrorMapper> errorMapperProvider, j.a.a<PaymentMethodCreator> paymentMethodCreatorProvider) {
        this.presenterProvider = clientSecretRetrieverProvider;
        this.userProvider = registrationRepositoryProvider;
        this.cacheProvider = errorMapperProvider;
        this.stripeProvider = paymentMethodCreatorProvider;
    }

    public static PresenterFactory create(j.a.a<ClientSecretRetriever> clientSecretRetrieverProvider, j.a.a<RegistrationRepository> registrationRepositoryProvider, j.a.a<PaymentApiErrorMapper> errorMapperProvider, j.a.a<PaymentMethodCreator> paymentMethodCreatorProvider) {
        return new PresenterFactory(clientSecretRetrieverProvider, registrationRepositoryProvider, errorMapperProvider, paymentMethodCreatorProvider);
    }

    /**
     * The returned presenter has no paymentMethodCreator yet. Callers other than get() must call
     * StripeInjector.setStripeClient themselves.
     */
    public static CreditCardRegisterPresenter newInstance(ClientSecretRetriever clientSecretRetriever, RegistrationRepository registrationRepository, PaymentApiErrorMapper paymentApiErrorMapper) {
        return new CreditCardRegisterPresenter(clientSecretRetriever, registrationRepository, paymentApiErrorMapper);
    }

    @Override
    public CreditCardRegisterPresenter get() {
        // Construction comes first, because the field can only be set on an existing instance.
        CreditCardRegisterPresenter newInstance = newInstance(this.presenterProvider.get(), this.userProvider.get(), this.cacheProvider.get());
        // Without this call the returned presenter would have paymentMethodCreator unset.
        StripeInjector.setStripeClient(newInstance, this.stripeProvider.get());
        return newInstance;
    }
}
