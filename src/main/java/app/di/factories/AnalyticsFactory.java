/*
 * Supplies ProblemReportApi instances for injection: get() takes a Retrofit from the injected
 * provider and passes it to NetworkApiModule.provideProblemReportApi, which does the actual
 * building.
 */
package app.di.factories;

import app.problemreport.ProblemReportApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AnalyticsFactory implements Factory<ProblemReportApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public AnalyticsFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static AnalyticsFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AnalyticsFactory(networkApiModule, retrofitProvider);
    }

    /**
     * Static form of get() for callers that already hold both the module and a Retrofit.
     */
    public static ProblemReportApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        ProblemReportApi provideProblemReportApi = networkApiModule.provideProblemReportApi(retrofit);
        // A null from the module throws NullPointerException here rather than reaching the
        // injection site.
        Preconditions.checkNotNullFromProvides(provideProblemReportApi);
        return provideProblemReportApi;
    }

    @Override
    public ProblemReportApi get() {
        // The factory stores no result, so every call reads Retrofit again and re-invokes the
        // module.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
