/*
 * Fills the two injector fields of an InjectableMviActivity from outside that class:
 * setChildInjector writes androidInjector and setViewInjector writes viewInjector.
 */
package app.injection;

import android.view.View;

import dagger.android.DispatchingAndroidInjector;

public final class MvpFragmentInjectorSetter {

	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> void setChildInjector(
			final InjectableMviActivity<V, P> activity,
			final DispatchingAndroidInjector<Object> injector) {

		activity.androidInjector = injector;
	}

	/**
	 * Independent of setChildInjector; either may run alone, and a null argument is stored as
	 * given.
	 */
	public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView,
			P extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> void setViewInjector(
			final InjectableMviActivity<V, P> activity,
			final DispatchingAndroidInjector<View> injector) {

		activity.viewInjector = injector;
	}
}
