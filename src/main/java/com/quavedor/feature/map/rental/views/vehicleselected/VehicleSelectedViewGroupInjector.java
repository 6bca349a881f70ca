/*
 * Assigns a dagger.Lazy presenter to the view group, so the presenter is built only when get() is
 * first called.
 */
package com.quavedor.feature.map.rental.views.vehicleselected;

public final class VehicleSelectedViewGroupInjector {

	public static void injectPresenter(VehicleSelectedViewGroup injectee,
	                                   dagger.Lazy<VehicleSelectedPresenter> presenterInjector) {
		injectee.presenter = presenterInjector;
	}
}
