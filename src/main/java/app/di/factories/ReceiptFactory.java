package app.di.factories;

import app.incentives.IncentivesApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Supplies IncentivesApi via NetworkApiModule.provideIncentiveApi. Nothing here concerns receipts.
 */
public final class ReceiptFactory implements e_2<IncentivesApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public ReceiptFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReceiptFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new ReceiptFactory(networkApiModule, retrofitProvider);
    }

    public static IncentivesApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        IncentivesApi provideIncentiveApi = networkApiModule.provideIncentiveApi(retrofit);
        h_2.e(provideIncentiveApi);
        return provideIncentiveApi;
    }

    @Override
    public IncentivesApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
