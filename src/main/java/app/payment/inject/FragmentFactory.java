/*
 * Supplies a Function0 that yields a Fragment, read from
 * FragmentFactoryHolder.INSTANCE.getFragmentFactory with no inputs.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactory implements Factory<Function0<Fragment>> {
    public FragmentFactory() {
    }

    public static Function0<Fragment> provideFragmentFactory() {
        // Rejects null with NullPointerException. The function is read again on every get().
        return checkNotNull(FragmentFactoryHolder.INSTANCE.getFragmentFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Function0<Fragment> get() {
        return provideFragmentFactory();
    }
}
