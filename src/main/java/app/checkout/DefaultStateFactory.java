/*
 * Supplies ElapsedTimer objects, which need no dependencies, through one shared factory that holds
 * no state.
 */
package app.checkout;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<ElapsedTimer> {

    /**
     * The holder class delays creating INSTANCE until getInstance first runs. JVM class
     * initialization makes sure that creation happens once, even across threads.
     */
    private static final class InstanceHolder {
        private static final DefaultStateFactory INSTANCE = new DefaultStateFactory();
    }

    @Override
    public ElapsedTimer get() {
        return newInstance();
    }

    public static DefaultStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ElapsedTimer newInstance() {
        return new ElapsedTimer();
    }
}
