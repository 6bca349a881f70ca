/*
 * Assigns a View-typed DispatchingAndroidInjector to an InjectableActivity's viewInjector field,
 * overwriting any earlier one.
 */
package app.injection;

import android.view.View;

import dagger.android.DispatchingAndroidInjector;

public final class ViewInjectorSetter {

	public static void setViewInjector(final InjectableActivity activity,
	                                   final DispatchingAndroidInjector<View> injector) {

		activity.viewInjector = injector;
	}
}
