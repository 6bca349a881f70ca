/*
 * Dagger factory for ProblemReportRepository: each get() resolves a ProblemReportApi and a
 * ProblemReportErrorParser, and newInstance constructs a new repository from them.
 */
package app.problemreport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageProvider implements Factory<ProblemReportRepository> {

    /**
     * Supplies the ProblemReportApi despite the cache-style name; it is the first constructor
     * argument.
     */
    private final Provider<ProblemReportApi> cacheProvider;

    /**
     * Supplies the error parser; CacheProvider is a Factory of this type.
     */
    private final Provider<ProblemReportErrorParser> keyProvider;

    public StorageProvider(Provider<ProblemReportApi> cacheProvider,
            Provider<ProblemReportErrorParser> keyProvider) {
        this.cacheProvider = cacheProvider;
        this.keyProvider = keyProvider;
    }

    public static StorageProvider create(Provider<ProblemReportApi> cacheProvider,
            Provider<ProblemReportErrorParser> keyProvider) {
        return new StorageProvider(cacheProvider, keyProvider);
    }

    public static ProblemReportRepository newInstance(ProblemReportApi problemReportApi,
            ProblemReportErrorParser problemReportErrorParser) {
        return new ProblemReportRepository(problemReportApi, problemReportErrorParser);
    }

    @Override
    public ProblemReportRepository get() {
        return newInstance(cacheProvider.get(), keyProvider.get());
    }
}
