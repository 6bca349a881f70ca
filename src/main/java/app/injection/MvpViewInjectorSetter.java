/*
 * Writes injectors into an InjectableMvpActivity whose presenter bound is MviPresenter:
 * setChildInjector sets androidInjector for Object injection, setViewInjector sets viewInjector
 * for View injection.
 */
package app.injection;

import android.view.View;

import dagger.android.DispatchingAndroidInjector;

public final class MvpViewInjectorSetter {

	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void setChildInjector(
			final InjectableMvpActivity<V, P> activity,
			final DispatchingAndroidInjector<Object> injector) {

		activity.androidInjector = injector;
	}

	/**
	 * A plain field write: no check for null, and a later call replaces the earlier injector.
	 */
	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void setViewInjector(
			final InjectableMvpActivity<V, P> activity,
			final DispatchingAndroidInjector<View> injector) {

		activity.viewInjector = injector;
	}
}
