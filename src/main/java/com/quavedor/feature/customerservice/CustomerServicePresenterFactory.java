/*
 * Builds a CustomerServiceSelector from a RentalSystemStore, a PhoneNumberFormatter and a
 * LanguageProvider. The static create holds the three providers in a new factory. get() draws one
 * value from each and forwards them to newInstance, which calls the constructor in the same order,
 * so each get() yields a new selector.
 */
package com.quavedor.feature.customerservice;

import com.quavedor.common.PhoneNumberFormatter;

import app.core.LanguageProvider;
import app.di.location.RentalSystemStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerServicePresenterFactory implements Factory<CustomerServiceSelector> {

    private final Provider<RentalSystemStore> chatRepository;
    private final Provider<PhoneNumberFormatter> customerServiceFeature;
    private final Provider<LanguageProvider> supportSession;

    public CustomerServicePresenterFactory(
            Provider<RentalSystemStore> chatRepository,
            Provider<PhoneNumberFormatter> customerServiceFeature,
            Provider<LanguageProvider> supportSession) {

        this.chatRepository = chatRepository;
        this.customerServiceFeature = customerServiceFeature;
        this.supportSession = supportSession;

    }

    public static CustomerServicePresenterFactory create(
            Provider<RentalSystemStore> chatRepository,
            Provider<PhoneNumberFormatter> customerServiceFeature,
            Provider<LanguageProvider> supportSession) {

        return new CustomerServicePresenterFactory(
                chatRepository,
                customerServiceFeature,
                supportSession);
    }

    /**
     * Takes already resolved values, so it can build a selector without any Provider; the
     * arguments must stay in the constructor's order.
     */
    public static CustomerServiceSelector newInstance(
            RentalSystemStore chatRepository,
            PhoneNumberFormatter customerServiceFeature,
            LanguageProvider supportSession) {

        return new CustomerServiceSelector(chatRepository, customerServiceFeature, supportSession);

    }

    @Override
    public CustomerServiceSelector get() {

        // The three providers are read in declaration order on every call, and none of their
        // results is stored on the factory.
        return newInstance(chatRepository.get(), customerServiceFeature.get(), supportSession.get());

    }
}
