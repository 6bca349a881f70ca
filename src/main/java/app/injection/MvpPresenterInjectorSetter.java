package app.injection;

import dagger.android.DispatchingAndroidInjector;

public final class MvpPresenterInjectorSetter {

	/**
	 * Takes a fragment and overwrites its androidInjector field. Whatever was set before is
	 * replaced.
	 */
	public static <V extends com.hannesdorfmann.mosby3.l.f_2,
			P extends com.hannesdorfmann.mosby3.k.f_2<V, ?>> void setChildInjector(
			final InjectableMvpFragment<V, P> fragment,
			final DispatchingAndroidInjector<Object> injector) {

		fragment.androidInjector = injector;
	}
}
