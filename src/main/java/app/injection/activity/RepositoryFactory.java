package app.injection.activity;

import app.injection.session.SetupIntentRepository;
import com.quavedor.register.core.data.RegistrationLocalRepository;
import g.b.e_2;

/**
 * Despite its name, this builds a ClientSecretRetriever from the local registration repository and
 * a SetupIntentRepository.
 */
public final class RepositoryFactory implements e_2<ClientSecretRetriever> {
    /**
     * dataProvider supplies RegistrationLocalRepository, and serviceProvider supplies
     * SetupIntentRepository.
     */
    private final j.a.a<RegistrationLocalRepository> dataProvider;
    private final j.a.a<SetupIntentRepository> serviceProvider;

    public RepositoryFactory(j.a.a<RegistrationLocalRepository> localRepositoryProvider, j.a.a<SetupIntentRepository> setupIntentRepositoryProvider) {
        this.dataProvider = localRepositoryProvider;
        this.serviceProvider = setupIntentRepositoryProvider;
    }

    public static RepositoryFactory create(j.a.a<RegistrationLocalRepository> localRepositoryProvider, j.a.a<SetupIntentRepository> setupIntentRepositoryProvider) {
        return new RepositoryFactory(localRepositoryProvider, setupIntentRepositoryProvider);
    }

    public static ClientSecretRetriever newInstance(RegistrationLocalRepository registrationLocalRepository, SetupIntentRepository setupIntentRepository) {
        return new ClientSecretRetriever(registrationLocalRepository, setupIntentRepository);
    }

    @Override
    public ClientSecretRetriever get() {
        // Creates a fresh retriever on every call. Whether its two dependencies are shared depends
        // on the providers passed in.
        return newInstance(this.dataProvider.get(), this.serviceProvider.get());
    }
}
