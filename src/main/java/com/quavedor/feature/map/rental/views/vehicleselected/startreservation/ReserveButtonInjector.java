/*
 * Gives the button a dagger.Lazy presenter, which is created on first use.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation;

public final class ReserveButtonInjector {

	public static void injectPresenter(ReserveButton injectee, dagger.Lazy<ReservationPresenter> presenterInjector) {
		injectee.presenter = presenterInjector;
	}
}
