/*
 * Assembles CreditCardRegisterPresenter objects in two steps. First the constructor receives a
 * ClientSecretRetriever, a RegistrationRepository and a PaymentApiErrorMapper. Then StripeInjector
 * writes a PaymentMethodCreator into a field. Each dependency comes from its own provider, which
 * is read once per get().
 */
package app.injection.activity;

import app.factory.PaymentApiErrorMapper;
import app.injection.session.StripeInjector;
import com.quavedor.register.core.data.RegistrationRepository;
import com.quavedor.stripe.PaymentMethodCreator;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<CreditCardRegisterPresenter> {
    /**
     * Field names do not follow the types: presenterProvider yields the ClientSecretRetriever,
     * userProvider the RegistrationRepository, cacheProvider the PaymentApiErrorMapper and
     * stripeProvider the PaymentMethodCreator.
     */
    private final javax.inject.Provider<ClientSecretRetriever> presenterProvider;
    private final javax.inject.Provider<RegistrationRepository> userProvider;
    private final javax.inject.Provider<PaymentApiErrorMapper> cacheProvider;
    private final javax.inject.Provider<PaymentMethodCreator> stripeProvider;

    public PresenterFactory(javax.inject.Provider<ClientSecretRetriever> clientSecretRetrieverProvider, javax.inject.Provider<RegistrationRepository> registrationRepositoryProvider, javax.inject.Provider<PaymentApiErrorMapper> errorMapperProvider, javax.inject.Provider<PaymentMethodCreator> paymentMethodCreatorProvider) {
        this.presenterProvider = clientSecretRetrieverProvider;
        this.userProvider = registrationRepositoryProvider;
        this.cacheProvider = errorMapperProvider;
        this.stripeProvider = paymentMethodCreatorProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<ClientSecretRetriever> clientSecretRetrieverProvider, javax.inject.Provider<RegistrationRepository> registrationRepositoryProvider, javax.inject.Provider<PaymentApiErrorMapper> errorMapperProvider, javax.inject.Provider<PaymentMethodCreator> paymentMethodCreatorProvider) {
        return new PresenterFactory(clientSecretRetrieverProvider, registrationRepositoryProvider, errorMapperProvider, paymentMethodCreatorProvider);
    }

    /**
     * Covers construction only. This class assigns stripePaymentMethodCreator only in get(), never
     * here.
     */
    public static CreditCardRegisterPresenter newInstance(ClientSecretRetriever clientSecretRetriever, RegistrationRepository registrationRepository, PaymentApiErrorMapper paymentApiErrorMapper) {
        return new CreditCardRegisterPresenter(clientSecretRetriever, registrationRepository, paymentApiErrorMapper);
    }

    @Override
    public CreditCardRegisterPresenter get() {
        CreditCardRegisterPresenter newInstance = newInstance(this.presenterProvider.get(), this.userProvider.get(), this.cacheProvider.get());
        // Runs after construction because the creator is set as a field rather than passed to the
        // constructor. setStripeClient is declared for CardSetupPresenter, and the new presenter
        // is passed to it as that type.
        StripeInjector.setStripeClient(newInstance, this.stripeProvider.get());
        return newInstance;
    }
}
