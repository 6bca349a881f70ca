/*
 * Builds a CreditCardUpdatePresenter in two steps. First, newInstance passes a
 * PaymentMethodUpdater, a SetupIntentRepository and a ProfileRepository to the constructor. Then
 * get() hands a PaymentMethodCreator to the new presenter through StripeInjector. Each get() call
 * draws fresh values from all four providers and returns a new presenter.
 */
package com.quavedor.creditcardchange.update;

import com.quavedor.stripe.PaymentMethodCreator;

import app.profile.ProfileRepository;
import app.factory.PaymentMethodUpdater;
import app.injection.session.SetupIntentRepository;
import app.injection.session.StripeInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreditCardPresenterFactory implements Factory<CreditCardUpdatePresenter> {
    private final Provider<PaymentMethodUpdater> paymentClient;
    private final Provider<SetupIntentRepository> cardRepository;
    private final Provider<ProfileRepository> cardValidator;
    private final Provider<PaymentMethodCreator> stripeClient;

    public CreditCardPresenterFactory(
            Provider<PaymentMethodUpdater> paymentClient,
            Provider<SetupIntentRepository> cardRepository,
            Provider<ProfileRepository> cardValidator,
            Provider<PaymentMethodCreator> stripeClient) {
        this.paymentClient = paymentClient;
        this.cardRepository = cardRepository;
        this.cardValidator = cardValidator;
        this.stripeClient = stripeClient;
    }

    public static CreditCardPresenterFactory create(
            Provider<PaymentMethodUpdater> paymentClient,
            Provider<SetupIntentRepository> cardRepository,
            Provider<ProfileRepository> cardValidator,
            Provider<PaymentMethodCreator> stripeClient) {
        return new CreditCardPresenterFactory(paymentClient, cardRepository, cardValidator, stripeClient);
    }

    /**
     * Takes only the three constructor arguments and never receives the PaymentMethodCreator; only
     * get() passes that to StripeInjector.
     */
    public static CreditCardUpdatePresenter newInstance(
            PaymentMethodUpdater paymentClient,
            SetupIntentRepository cardRepository,
            ProfileRepository cardValidator) {
        return new CreditCardUpdatePresenter(paymentClient, cardRepository, cardValidator);
    }

    @Override
    public CreditCardUpdatePresenter get() {
        CreditCardUpdatePresenter instance = newInstance(
                paymentClient.get(),
                cardRepository.get(),
                cardValidator.get());
        // This step comes after construction because the PaymentMethodCreator is not a constructor
        // argument, so setStripeClient needs the finished instance.
        StripeInjector.setStripeClient(instance, stripeClient.get());
        return instance;
    }
}
