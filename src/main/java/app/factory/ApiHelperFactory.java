/*
 * Supplies a new PaymentApiErrorMapper on every get(), through one shared factory instance that is
 * created lazily.
 */
package app.factory;

import dagger.internal.Factory;

public final class ApiHelperFactory implements Factory<PaymentApiErrorMapper> {
    /**
     * The nested holder delays creating INSTANCE until getInstance() first touches Holder, and JVM
     * class initialisation runs that creation only once.
     */
    private static final class Holder {
        private static final ApiHelperFactory INSTANCE = new ApiHelperFactory();

        private Holder() {
        }
    }

    public static ApiHelperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static PaymentApiErrorMapper provideApiHelper() {
        PaymentApiErrorMapper apiHelper = new PaymentApiErrorMapper();

        return apiHelper;
    }

    @Override
    public PaymentApiErrorMapper get() {
        return provideApiHelper();
    }
}
