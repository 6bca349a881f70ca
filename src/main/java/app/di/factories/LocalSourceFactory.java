package app.di.factories;

import app.register.IdentityApi;

/**
 * DataModule-backed, this produces an IdentityApi through provideIdentityApi. Each get() resolves
 * the provider and calls the module again rather than reusing an earlier result.
 */
public final class LocalSourceFactory implements g.b.e_2<IdentityApi> {
    private final DataModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;

    public LocalSourceFactory(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LocalSourceFactory create(DataModule module, j.a.a<retrofit2.t> retrofitProvider) {
        return new LocalSourceFactory(module, retrofitProvider);
    }

    public static IdentityApi provideLocalSource(DataModule module, retrofit2.t retrofit) {
        IdentityApi source = module.provideIdentityApi(retrofit);
        g.b.h_2.e(source);
        return source;
    }

    @Override
    public IdentityApi get() {
        return provideLocalSource(module, retrofitProvider.get());
    }
}
