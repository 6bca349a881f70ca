/*
 * Stores a DispatchingAndroidInjector in an InjectableMvpFragment's androidInjector field, where
 * the presenter type is bounded by MviPresenter; the last call wins.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector;

public final class MvpPresenterInjectorSetter {

	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void setChildInjector(
			final InjectableMvpFragment<V, P> fragment,
			final DispatchingAndroidInjector<Object> injector) {

		fragment.androidInjector = injector;
	}
}
