/*
 * Stores the given DispatchingAndroidInjector in an InjectableMviFragment's androidInjector field,
 * replacing any earlier value, with no null check.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector;

public final class MvpDialogInjectorSetter {

	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> void setChildInjector(
			final InjectableMviFragment<V, P> fragment,
			final DispatchingAndroidInjector<Object> injector) {

		fragment.androidInjector = injector;
	}
}
