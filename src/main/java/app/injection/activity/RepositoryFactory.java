/*
 * Creates a fresh ClientSecretRetriever on every get(), combining a RegistrationLocalRepository
 * from dataProvider with a SetupIntentRepository from serviceProvider. ClientSecretRetriever is
 * the type PresenterFactory takes as its presenter's first constructor argument.
 */
package app.injection.activity;

import app.injection.session.SetupIntentRepository;
import com.quavedor.register.core.data.RegistrationLocalRepository;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<ClientSecretRetriever> {
    private final javax.inject.Provider<RegistrationLocalRepository> dataProvider;
    private final javax.inject.Provider<SetupIntentRepository> serviceProvider;

    public RepositoryFactory(javax.inject.Provider<RegistrationLocalRepository> localRepositoryProvider, javax.inject.Provider<SetupIntentRepository> setupIntentRepositoryProvider) {
        this.dataProvider = localRepositoryProvider;
        this.serviceProvider = setupIntentRepositoryProvider;
    }

    public static RepositoryFactory create(javax.inject.Provider<RegistrationLocalRepository> localRepositoryProvider, javax.inject.Provider<SetupIntentRepository> setupIntentRepositoryProvider) {
        return new RepositoryFactory(localRepositoryProvider, setupIntentRepositoryProvider);
    }

    /**
     * The argument order matches the ClientSecretRetriever constructor: the local repository
     * first, the setup-intent repository second.
     */
    public static ClientSecretRetriever newInstance(RegistrationLocalRepository registrationLocalRepository, SetupIntentRepository setupIntentRepository) {
        return new ClientSecretRetriever(registrationLocalRepository, setupIntentRepository);
    }

    @Override
    public ClientSecretRetriever get() {
        // Each provider is read once per call, dataProvider before serviceProvider, and nothing is
        // kept between calls.
        return newInstance(this.dataProvider.get(), this.serviceProvider.get());
    }
}
