package app.di.factories;

import app.problemreport.ProblemReportApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Name aside, this supplies ProblemReportApi via NetworkApiModule. Nothing here records analytics.
 */
public final class AnalyticsFactory implements e_2<ProblemReportApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public AnalyticsFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static AnalyticsFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new AnalyticsFactory(networkApiModule, retrofitProvider);
    }

    public static ProblemReportApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        ProblemReportApi provideProblemReportApi = networkApiModule.provideProblemReportApi(retrofit);
        h_2.e(provideProblemReportApi);
        return provideProblemReportApi;
    }

    @Override
    public ProblemReportApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
