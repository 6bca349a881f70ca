/*
 * Assembles the payments graph from two inputs: a CoreComponent, which supplies the authenticated
 * Retrofit and Gson, and a PaymentsProviderSpec, which supplies the formatter, image-provider and
 * headless-fragment holders. The private constructor stores both and runs initialize once,
 * chaining this package's factories into providers; the public getters then pull from those
 * providers. The API objects, error mapper, repository, formatter bundle and image resolver are
 * memoised with DoubleCheck or SingleCheck. The updater and authenticator provider are rebuilt on
 * each call. Instances come only from builder().create(...).
 */
package app.factory;

import static dagger.internal.Preconditions.checkNotNull;

import app.core.CoreComponent;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkComponent implements PaymentsComponent {
    private Provider<PaymentApiErrorMapper> apiClientProvider;
    private Provider<PaymentIntentApi> cardApiProvider;
    private Provider<PaymentMethodFormatters> cardProvider;
    private Provider<PaymentMethodFormatter<?>> cardSourceProvider;
    private Provider<PaymentMethodImageResolver> cardStateProvider;
    private final CoreComponent coreModule;
    private Provider<PaymentMethodImageProvider<?>> errorHandlerProvider;
    /**
     * Holds the merged image-provider set, the unknown-method fallback plus the holder's
     * contributions, which feeds cardStateProvider. errorSetProvider2 holds only the holder's
     * part. validatorSetProvider and validatorSetProvider2 split the formatters in the same way.
     */
    private Provider<Set<PaymentMethodImageProvider<?>>> errorSetProvider;
    private Provider<Set<PaymentMethodImageProvider<?>>> errorSetProvider2;
    private Provider<PaymentsProviderSpec.ImageProvidersHolder> errorSourceProvider;
    private Provider<PaymentsProviderSpec.FormattersHolder> formattersHolderProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PaymentIntentRepository> repositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<PaymentMethodUpdateApi> retrofitServiceProvider;
    private final PaymentsProviderSpec sourceModule;
    private Provider<Set<PaymentMethodFormatter<?>>> validatorSetProvider;
    private Provider<Set<PaymentMethodFormatter<?>>> validatorSetProvider2;

    public static PaymentsComponentFactory builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider is built before the ones that take it, for example result and
     * errorMapper before the repository factory. Nothing is resolved here. Retrofit, Gson and the
     * spec holders are first read when a getter pulls through the chain.
     */
    private void initialize(CoreComponent appModule, PaymentsProviderSpec bindingModule) {
        RetrofitProvider retrofitProvider2 = new RetrofitProvider(appModule);
        this.retrofitProvider = retrofitProvider2;
        // DoubleCheck memoises under a lock, so only one PaymentIntentApi is built per component
        // even if the first calls race.
        Provider<PaymentIntentApi> result = DoubleCheck.provider(CardApiFactory.create(retrofitProvider2));
        this.cardApiProvider = result;
        // SingleCheck caches the first mapper; without it, each get() would return a new one. It
        // does not lock, so first calls that race might each build a mapper.
        Provider<PaymentApiErrorMapper> errorMapper = SingleCheck.provider(ApiHelperFactory.getInstance());
        this.apiClientProvider = errorMapper;
        GsonProvider gsonProvider2 = new GsonProvider(appModule);
        this.gsonProvider = gsonProvider2;
        this.repositoryProvider = SingleCheck.provider(PaymentIntentRepositoryFactory.create(result, errorMapper, gsonProvider2));
        this.retrofitServiceProvider = DoubleCheck.provider(RetrofitServiceFactory.create(this.retrofitProvider));
        Provider<PaymentMethodFormatter<?>> result2 = ValidatorFactory.create(UnknownPaymentMethodFormatterFactory.getInstance());
        this.cardSourceProvider = result2;
        CardSourceProvider cardSourceProvider2 = new CardSourceProvider(bindingModule);
        this.formattersHolderProvider = cardSourceProvider2;
        Provider<Set<PaymentMethodFormatter<?>>> result3 = ValidatorSetFactory.create(cardSourceProvider2);
        this.validatorSetProvider2 = result3;
        // builder(1, 1) declares one single provider and one collection provider. Each get() calls
        // both and merges the results into a set. For example, the fallback plus three distinct
        // holder formatters gives four elements, and equal elements collapse into one.
        Provider<Set<PaymentMethodFormatter<?>>> result4 = SetFactory.<PaymentMethodFormatter<?>>builder(1, 1).addProvider(result2).addCollectionProvider(result3).build();
        this.validatorSetProvider = result4;
        // Because of SingleCheck, the merged set is read once and fixed inside one
        // PaymentMethodFormatters for the life of the component.
        this.cardProvider = SingleCheck.provider(FeatureFactoryFactory.create(result4));
        this.errorHandlerProvider = ErrorFactory.create(UnknownPaymentMethodImageProviderFactory.getInstance());
        ErrorSourceProvider errorSourceProvider2 = new ErrorSourceProvider(bindingModule);
        this.errorSourceProvider = errorSourceProvider2;
        Provider<Set<PaymentMethodImageProvider<?>>> result5 = ErrorSetFactory.create(errorSourceProvider2);
        this.errorSetProvider2 = result5;
        Provider<Set<PaymentMethodImageProvider<?>>> result6 = SetFactory.<PaymentMethodImageProvider<?>>builder(1, 1).addProvider(this.errorHandlerProvider).addCollectionProvider(result5).build();
        this.errorSetProvider = result6;
        this.cardStateProvider = SingleCheck.provider(PaymentMethodImageResolverFactory.create(result6));
    }

    /**
     * Returns a new PaymentMethodUpdater on each call, built from the memoised API and mapper.
     * Gson is read straight from coreModule, and a null there throws NullPointerException.
     */
    public PaymentMethodUpdater getPaymentIntentRepository() {
        return new PaymentMethodUpdater(this.retrofitServiceProvider.get(), this.apiClientProvider.get(), checkNotNull(this.coreModule.getGson(), "Cannot return null from a non-@Nullable component method"));
    }

    public PaymentMethodFormatters getPaymentMethodRepository() {
        return this.cardProvider.get();
    }

    public PaymentIntentRepository getPaymentRepository() {
        return this.repositoryProvider.get();
    }

    public PaymentMethodImageResolver getPaymentStateRepository() {
        return this.cardStateProvider.get();
    }

    /**
     * Not cached: each call reads the headless-fragment holder from sourceModule again. Both the
     * holder and the result are null-checked.
     */
    public PaymentAuthenticatorProvider getPaymentsSetup() {
        return PaymentRepositoryFactory.createRepository(checkNotNull(this.sourceModule.getHeadlessFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
    }

    private static final class Builder implements PaymentsComponentFactory {
        Builder() {
        }

        /**
         * Null arguments fail here, at creation, rather than on the first getter call.
         */
        public PaymentsComponent create(PaymentsProviderSpec container, CoreComponent appDependencies) {
            checkNotNull(container);
            checkNotNull(appDependencies);
            return new NetworkComponent(appDependencies, container);
        }
    }

    /**
     * Adapts getFormatters() to a Provider, reading the spec again on every get() and rejecting
     * null. ErrorSourceProvider does the same for getImageProviders().
     */
    private static class CardSourceProvider implements Provider<PaymentsProviderSpec.FormattersHolder> {
        private final PaymentsProviderSpec spec;

        CardSourceProvider(PaymentsProviderSpec spec2) {
            this.spec = spec2;
        }

        public PaymentsProviderSpec.FormattersHolder get() {
            return checkNotNull(this.spec.getFormatters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorSourceProvider implements Provider<PaymentsProviderSpec.ImageProvidersHolder> {
        private final PaymentsProviderSpec spec;

        ErrorSourceProvider(PaymentsProviderSpec spec2) {
            this.spec = spec2;
        }

        public PaymentsProviderSpec.ImageProvidersHolder get() {
            return checkNotNull(this.spec.getImageProviders(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final CoreComponent coreComponent;

        GsonProvider(CoreComponent coreComponent2) {
            this.coreComponent = coreComponent2;
        }

        public Gson get() {
            return checkNotNull(this.coreComponent.getGson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * No caching here. CardApiFactory and RetrofitServiceFactory sit under DoubleCheck, so each
     * reads the Retrofit only once per component.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        RetrofitProvider(CoreComponent coreComponent2) {
            this.coreComponent = coreComponent2;
        }

        public Retrofit get() {
            return checkNotNull(this.coreComponent.getAuthRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private NetworkComponent(CoreComponent appModule, PaymentsProviderSpec bindingModule) {
        this.sourceModule = bindingModule;
        this.coreModule = appModule;
        initialize(appModule, bindingModule);
    }
}
