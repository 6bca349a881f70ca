package com.quavedor.offer.flexibleoffer.contract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a ContractsViewModel per get(). The org.threeten.bp.Clock argument is fetched from its
 * provider on every call.
 */
public final class ContractPresenterFactory implements Factory<ContractsViewModel> {

    private final Provider<ContractsApi> contractsApiProvider;

    private final Provider<org.threeten.bp.Clock> dateTimeProvider;

    public ContractPresenterFactory(Provider<ContractsApi> contractsApiProvider, Provider<org.threeten.bp.Clock> dateTimeProvider) {
        this.contractsApiProvider = contractsApiProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static ContractPresenterFactory create(Provider<ContractsApi> contractsApiProvider, Provider<org.threeten.bp.Clock> dateTimeProvider) {
        return new ContractPresenterFactory(contractsApiProvider, dateTimeProvider);
    }

    /**
     * Argument order must match the ContractsViewModel constructor: contracts API first, then the
     * org.threeten.bp.Clock value.
     */
    public static ContractsViewModel newInstance(ContractsApi contractsApi, org.threeten.bp.Clock dateTime) {
        return new ContractsViewModel(contractsApi, dateTime);
    }

    @Override // Provider
    public ContractsViewModel get() {
        return newInstance(this.contractsApiProvider.get(), this.dateTimeProvider.get());
    }
}
