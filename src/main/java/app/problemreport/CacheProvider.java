/*
 * Dagger factory for ProblemReportErrorParser with no dependencies; getInstance returns one lazily
 * created factory held in InstanceHolder, and every get() constructs a fresh parser.
 */
package app.problemreport;

import dagger.internal.Factory;

public final class CacheProvider implements Factory<ProblemReportErrorParser> {

    private static final class InstanceHolder {
        private static final CacheProvider INSTANCE = new CacheProvider();
    }

    public static CacheProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProblemReportErrorParser newInstance() {
        return new ProblemReportErrorParser();
    }

    @Override
    public ProblemReportErrorParser get() {
        return newInstance();
    }
}
