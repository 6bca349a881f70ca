package app.di.factories;

import app.profile.ProfileApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Name aside, this supplies ProfileApi via NetworkApiModule.provideProfileApi. No trips are
 * involved.
 */
public final class TripFactory implements e_2<ProfileApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public TripFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static TripFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new TripFactory(networkApiModule, retrofitProvider);
    }

    public static ProfileApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        ProfileApi provideProfileApi = networkApiModule.provideProfileApi(retrofit);
        h_2.e(provideProfileApi);
        return provideProfileApi;
    }

    @Override
    public ProfileApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
